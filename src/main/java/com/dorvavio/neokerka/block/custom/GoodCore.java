/*
 * Block for the good core. Each placed block creates a GoodCoreBlockEntity, which the world then
 * ticks through GoodCoreBlockEntity::tick.
 */
package com.dorvavio.neokerka.block.custom;

import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.blockentities.good_core.GoodCoreBlockEntity;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GoodCore extends BaseEntityBlock {
    public GoodCore(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GoodCoreBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // createTickerHelper yields the tick method only for the registered good core type; for
        // any other block entity type it returns null, and no ticking happens.
        return createTickerHelper(blockEntityType, ModBlockEntities.GOOD_CORE_BLOCK_ENTITY.get(), GoodCoreBlockEntity::tick);
    }
}
