// Stand-in for Minecraft's net.minecraft.world.entity.AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = Integer.MIN_VALUE;

    public void animateWhen(boolean condition, int tickCount) {
        if (!condition) {
            startTick = Integer.MIN_VALUE;
        } else if (startTick == Integer.MIN_VALUE) {
            startTick = tickCount;
        }
    }

    public void copyFrom(AnimationState other) {
        startTick = other.startTick;
    }
}
