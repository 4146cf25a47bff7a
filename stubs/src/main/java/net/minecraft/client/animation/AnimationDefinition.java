// Stand-in for Minecraft's net.minecraft.client.animation.AnimationDefinition (length and looping; no keyframes).
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationDefinition(float lengthInSeconds, boolean looping) {
    public KeyframeAnimation bake(ModelPart root) {
        return new KeyframeAnimation(this, root);
    }
}
