// Stand-in for Minecraft's net.minecraft.client.animation.AnimationDefinition (no keyframes).
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationDefinition {
    public KeyframeAnimation bake(ModelPart root) {
        return new KeyframeAnimation();
    }
}
