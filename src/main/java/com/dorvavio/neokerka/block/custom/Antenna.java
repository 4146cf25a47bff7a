/*
 * Block for the antenna. Each placed antenna gets an AntennaBlockEntity, which the world ticks
 * through AntennaBlockEntity::tick. An empty-hand click reaches that entity and starts a jiggle
 * for the clicking player. The renderer later reads that jiggle state to animate the model.
 */
package com.dorvavio.neokerka.block.custom;

import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.blockentities.antenna.AntennaBlockEntity;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Antenna extends BaseEntityBlock {
    public Antenna(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AntennaBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // createTickerHelper returns the tick method only when the requested type is the
        // registered antenna block entity type, and null for any other type.
        return createTickerHelper(blockEntityType, ModBlockEntities.ANTENNA_BLOCK_ENTITY.get(), AntennaBlockEntity::tick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // If the block entity at this position is missing or of another type, PASS lets the
        // interaction fall through. Otherwise SUCCESS marks the click as handled on both client
        // and server.
        if (level.getBlockEntity(pos) instanceof AntennaBlockEntity antenna) {
            antenna.jiggle(player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
