// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimation: with no keyframes it moves no part.
package net.minecraft.client.animation;

public class KeyframeAnimation {
    public void apply(long accumulatedTime, float scale) {
    }

    public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
    }
}
