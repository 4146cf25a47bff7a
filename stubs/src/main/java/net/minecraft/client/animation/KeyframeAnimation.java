// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimation: a baked animation; with no keyframes it moves no part.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimation {
    private final AnimationDefinition definition;
    private final ModelPart root;
    private float lastAppliedSeconds;

    public KeyframeAnimation(AnimationDefinition definition, ModelPart root) {
        this.definition = definition;
        this.root = root;
    }

    public void apply(long accumulatedTime, float scale) {
        float seconds = accumulatedTime / 1000.0F;
        if (definition.looping() && definition.lengthInSeconds() > 0.0F) {
            seconds %= definition.lengthInSeconds();
        }
        lastAppliedSeconds = seconds;
    }

    public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
        long time = (long) (walkAnimationPos * 50.0F * timeMultiplier);
        float scale = Math.min(walkAnimationSpeed * speedMultiplier, 1.0F);
        apply(time, scale);
    }

    public float lastAppliedSeconds() {
        return lastAppliedSeconds;
    }
}
