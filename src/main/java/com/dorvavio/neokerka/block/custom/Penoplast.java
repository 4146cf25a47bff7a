/*
 * A full block that cuts the fall damage of entities landing on it to a fifth of the normal
 * amount.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Penoplast extends Block {
    public Penoplast(Properties properties) {
        super(properties);
    }
    /**
     * Replaces the default fall handling, which uses a multiplier of 1, with a damage multiplier
     * of 0.2 for the same fall distance.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
        entity.causeFallDamage(fallDistance, 0.2F, level.damageSources().fall());
    }
}
