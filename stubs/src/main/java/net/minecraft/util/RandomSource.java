// Stand-in for Minecraft's net.minecraft.util.RandomSource (over java.util.Random).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new Simple();
    }

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    default double triangle(double center, double spread) {
        return center + spread * (nextDouble() - nextDouble());
    }

    final class Simple extends Random implements RandomSource {
    }
}
