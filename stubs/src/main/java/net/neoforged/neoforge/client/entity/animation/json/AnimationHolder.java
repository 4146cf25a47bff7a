// Stand-in for NeoForge's net.neoforged.neoforge.client.entity.animation.json.AnimationHolder: JSON entity animations are not
// loaded, so each holder gives the empty animation, as NeoForge does for a missing resource.
package net.neoforged.neoforge.client.entity.animation.json;

import java.util.function.Supplier;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.resources.ResourceLocation;

public final class AnimationHolder implements Supplier<AnimationDefinition> {
    public static final AnimationDefinition EMPTY_ANIMATION = new AnimationDefinition(0.0F, false);
    private final ResourceLocation key;

    public AnimationHolder(ResourceLocation key) {
        this.key = key;
    }

    public ResourceLocation key() {
        return key;
    }

    @Override
    public AnimationDefinition get() {
        return EMPTY_ANIMATION;
    }
}
