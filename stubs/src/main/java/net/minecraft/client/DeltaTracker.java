// Stand-in for Minecraft's net.minecraft.client.DeltaTracker: the stand-in renders at the end of a tick, so the partial tick is 1.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = runsNormally -> 1.0F;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
