// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier.
package net.minecraft.world.entity;

/**
 * Declares no methods in this stub, unlike Minecraft's interface.
 */
public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
