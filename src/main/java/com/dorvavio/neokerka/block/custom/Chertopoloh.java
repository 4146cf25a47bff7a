/*
 * Defines a flat plant that needs a solid block beneath it and explodes when touched or broken. On
 * the server, two things set off a fire-starting explosion of power 2 at the block's corner and
 * set the culprit burning for 60 ticks: any entity inside it except a DorvavioEntity, and any
 * player breaking it.
 */
package com.dorvavio.neokerka.block.custom;

import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Chertopoloh extends VegetationBlock {
    /**
     * Full block width, one pixel high.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0,16, 1, 16);
    public Chertopoloh(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos posBl = pos.below();
        // Only the block directly below matters; any state that reports isSolid lets the plant
        // stay.
        return level.getBlockState(posBl).isSolid();
    }

    @Override
    protected MapCodec<? extends VegetationBlock> codec() {
        return null;
    }
    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        if (!level.isClientSide && !(entity instanceof DorvavioEntity)) {
            // The explosion is centered on the block's integer corner coordinates, not its middle.
            level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 2.0f, true, Level.ExplosionInteraction.BLOCK);
            entity.setRemainingFireTicks(60);
        }
    }
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide) {
            level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 2.0f, true, Level.ExplosionInteraction.BLOCK);
            player.setRemainingFireTicks(60);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
