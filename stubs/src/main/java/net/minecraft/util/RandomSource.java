// Stand-in for Minecraft's net.minecraft.util.RandomSource (over java.util.Random).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new Simple();
    }

    static RandomSource create(long seed) {
        Simple random = new Simple();
        random.setSeed(seed);
        return random;
    }

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    default double triangle(double center, double spread) {
        return center + spread * (nextDouble() - nextDouble());
    }

    final class Simple extends Random implements RandomSource {
    }
}
