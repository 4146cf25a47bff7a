// Stand-in for Minecraft's net.minecraft.world.item.consume_effects.ConsumeEffect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ConsumeEffect {
    /**
     * Returns nothing; the game's apply returns a boolean.
     */
    void apply(Level level, ItemStack stack, LivingEntity entity);
}
