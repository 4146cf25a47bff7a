/*
 * Block that acts on living entities standing inside its cell. On every call it cuts their
 * horizontal speed to a quarter. On the server it also deals 1.0 damage using the cactus damage
 * type. Non-living entities, such as items, pass through unaffected.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// slows whoever walks into it and cuts them
public class RazorWire extends Block {
    public RazorWire(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        if (entity instanceof LivingEntity) {
            // X and Z are multiplied by 0.25 and Y by 1.0. A walking speed of 0.2 drops to 0.05,
            // while falling and jumping keep their full vertical speed.
            entity.setDeltaMovement(entity.getDeltaMovement().multiply(0.25, 1.0, 0.25));
            // Damage is only applied on the server; the client copy of this call only slows the
            // entity.
            if (level instanceof ServerLevel serverLevel) {
                entity.hurtServer(serverLevel, level.damageSources().source(DamageTypes.CACTUS), 1.0f);
            }
        }
    }
}
