// Stand-in for Minecraft's net.minecraft.world.entity.AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
    /**
     * Does nothing here, while Minecraft starts or stops the animation.
     */
    public void animateWhen(boolean condition, int tickCount) {
    }

    public void copyFrom(AnimationState other) {
    }
}
