// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
        @Override
        public void apply(InsideBlockEffectType type) {
        }

    };

    void apply(InsideBlockEffectType type);


}
