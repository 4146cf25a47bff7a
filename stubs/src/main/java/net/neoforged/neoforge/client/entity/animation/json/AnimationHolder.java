// Stand-in for NeoForge's net.neoforged.neoforge.client.entity.animation.json.AnimationHolder: the empty animation (none are loaded).
package net.neoforged.neoforge.client.entity.animation.json;

import java.util.function.Supplier;

import net.minecraft.client.animation.AnimationDefinition;

public final class AnimationHolder implements Supplier<AnimationDefinition> {
    @Override
    public AnimationDefinition get() {
        return new AnimationDefinition();
    }
}
