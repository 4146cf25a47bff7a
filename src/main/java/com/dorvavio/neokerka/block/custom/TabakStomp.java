/*
 * A thin floor layer of tabak that grows when clicked with its own item and is compressed by
 * entities falling onto it, ending as a compressed tabak item. NUM counts layers: right-clicks
 * raise it from 1 up to 4, and falling entities push it from 4 to 7, with WAIT as a cooldown
 * between steps. The layer needs a solid block below, turns to air when that support goes, and can
 * hold source water.
 */
package com.dorvavio.neokerka.block.custom;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TabakStomp extends Block implements SimpleWaterloggedBlock {
    /**
     * Collision and outline stay one pixel high whatever the layer count, since getShape ignores
     * NUM.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

    /**
     * Layer count: adding by hand stops at 4, and stomping continues up to 7.
     */
    public static final IntegerProperty NUM = IntegerProperty.create("num", 1, 7);

    /**
     * Qualifying stomps still to absorb before the next layer is added; the code only ever writes
     * values 0 to 5.
     */
    public static final IntegerProperty WAIT = IntegerProperty.create("wait", 0, 10);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    CandleBlock candle;

    public TabakStomp(Properties properties) {
        super(properties);
        // A freshly placed block starts with one layer, no cooldown and no water;
        // getStateForPlacement builds on this default.
        this.registerDefaultState(this.stateDefinition.any().setValue(NUM, 1).setValue(WAIT,0  ).setValue(WATERLOGGED, false));

    }


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NUM,WAIT,WATERLOGGED);
    }
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only the block's own item adds a layer; any other item falls through to the default
        // handling.
        Item tabakItem = ModBlocks.TABAK_STOMP.get().asItem();
        if (stack.getItem() == tabakItem) {
            // While a layer can still be added, the client only swings the arm and reports
            // CONSUME, so the item is not also placed as a new block; the server branch below
            // makes the actual change.
            if (level.isClientSide) {
                int num = state.getValue(NUM);
                if (num < 4) {
                    player.swing(hand);
                    return InteractionResult.CONSUME;
                }
            }
            if (!level.isClientSide) {
                int num = state.getValue(NUM);
                if (num < 4) {
                    BlockState newState = state.setValue(NUM, num + 1);
                    level.setBlock(pos, newState, Block.UPDATE_ALL);
                    if (!player.isCreative()) {
                        // Creative players keep their item; everyone else spends one per added
                        // layer.
                        stack.setCount(stack.getCount() - 1);
                    }
                    player.swing(hand);
                    level.playSound(null, pos, SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1F, 1F);
                    return InteractionResult.CONSUME;
                }
            }
        }
        // Reached with another item, or at four or more layers, where clicking no longer adds a
        // layer.
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only source water waterlogs the layer: flowing water has a different fluid type and
        // fails the equality check.
        FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
        BlockState blockstate = this.defaultBlockState();
        if (blockstate.canSurvive(context.getLevel(), context.getClickedPos())) {
            return blockstate.setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        } else {
            // Returning null cancels the placement when there is no solid block underneath.
            return null;
        }
    }

    // Landing on a pile of at least 4 layers compresses it; at 7 it turns into compressed tabak
    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {

        // Counts only airborne entities moving down faster than 0.3 blocks per tick, and only on
        // the server, so standing or walking on the layer never compresses it.
        if (!entity.onGround() && entity.getDeltaMovement().y < -0.3 && !level.isClientSide) {
            int num = state.getValue(NUM);
            int wait = state.getValue(WAIT);
            if (num >=4 && num <= 7) {
                // Trace from 4 layers with WAIT 0: one stomp gives 5 layers and WAIT 5, five more
                // count WAIT down to 0, the next gives 6, and so on. Nineteen qualifying calls in
                // all lead to destruction.
                if (wait == 0) {
                    if (num < 7) {
                        wait = 5;
                        BlockState newState = state.setValue(NUM, num + 1).setValue(WAIT, wait);
                        level.setBlock(pos, newState, Block.UPDATE_ALL);
                    }
                    else {
                        // Removed without dropping the layer itself; a single compressed tabak
                        // item is spawned at the block's integer corner coordinates instead.
                        level.destroyBlock(pos,false);
                        level.addFreshEntity( new ItemEntity(level, pos.getX(),pos.getY(),pos.getZ(), new ItemStack(ModItems.COMPRESSED_TABAK.get())));
                    }

                } else {
                    // A cooldown step: the layer count stays the same and only WAIT drops by one.
                    BlockState newState = state.setValue(NUM, num).setValue(WAIT, wait - 1);
                    level.setBlock(pos, newState, Block.UPDATE_ALL);
                }
            }

        }
        super.entityInside(state, level, pos, entity,effectApplier);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Reports a still water source while waterlogged, so the water behaves as a source inside
        // the block.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick keeps the surrounding water flowing next to the waterlogged
            // layer.
            tickAccess.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // Losing its support below turns the block into air on the next shape update.
        return !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, level, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos posBl = pos.below();
        // Tests the default state of the block below rather than its current state, so the result
        // depends only on the kind of block.
        Block block = level.getBlockState(posBl).getBlock();
        if (!block.defaultBlockState().isSolid()) {
            return false;
        }else{
            return super.canSurvive(state, level, pos);
        }
    }
}
