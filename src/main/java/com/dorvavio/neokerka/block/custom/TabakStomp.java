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
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

    public static final IntegerProperty NUM = IntegerProperty.create("num", 1, 7);

    public static final IntegerProperty WAIT = IntegerProperty.create("wait", 0, 10);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    CandleBlock candle;

    public TabakStomp(Properties p_49795_) {
        super(p_49795_);
        this.registerDefaultState(this.stateDefinition.any().setValue(NUM, 1).setValue(WAIT,0  ).setValue(WATERLOGGED, false));

    }


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> p_49915_) {
        p_49915_.add(NUM,WAIT,WATERLOGGED);
    }
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult p_60511_) {
        Item tabakItem = ModBlocks.TABAK_STOMP.get().asItem();
        if (stack.getItem() == tabakItem) {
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
                    level.setBlock(pos, newState, 3);
                    if (!player.isCreative()) {
                        stack.setCount(stack.getCount() - 1);
                    }
                    player.swing(hand);
                    level.playSound(null, pos, SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1F, 1F);
                    return InteractionResult.CONSUME;
                }
            }
        }
        return super.useItemOn(stack, state, level, pos, player, hand, p_60511_);
    }
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext p_220174_1_) {
        FluidState fluidstate = p_220174_1_.getLevel().getFluidState(p_220174_1_.getClickedPos());
        BlockState blockstate = this.defaultBlockState();
        if (blockstate.canSurvive(p_220174_1_.getLevel(), p_220174_1_.getClickedPos())) {
            return blockstate.setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        } else {
            return null;
        }
    }

    // Landing on a pile of at least 4 layers compresses it; at 7 it turns into compressed tabak
    @Override
    protected void entityInside(BlockState p_60495_, Level p_60496_, BlockPos p_60497_, Entity p_60498_, InsideBlockEffectApplier effectApplier) {

        if (!p_60498_.onGround() && p_60498_.getDeltaMovement().y < -0.3 && !p_60496_.isClientSide) {
            int num = p_60495_.getValue(NUM);
            int wait = p_60495_.getValue(WAIT);
            if (num >=4 && num <= 7) {
                if (wait == 0) {
                    if (num < 7) {
                        wait = 5;
                        BlockState newState = p_60495_.setValue(NUM, num + 1).setValue(WAIT, wait);
                        p_60496_.setBlock(p_60497_, newState, Block.UPDATE_ALL);
                    }
                    else {
                        p_60496_.destroyBlock(p_60497_,false);
                        p_60496_.addFreshEntity( new ItemEntity(p_60496_, p_60497_.getX(),p_60497_.getY(),p_60497_.getZ(), new ItemStack(ModItems.COMPRESSED_TABAK.get())));
                    }

                } else {
                    BlockState newState = p_60495_.setValue(NUM, num).setValue(WAIT, wait - 1);
                    p_60496_.setBlock(p_60497_, newState, Block.UPDATE_ALL);
                }
            }

        }
        super.entityInside(p_60495_, p_60496_, p_60497_, p_60498_,effectApplier);
    }

    @Override
    protected VoxelShape getShape(BlockState p_60546_, BlockGetter p_60547_, BlockPos p_60548_, CollisionContext p_60549_) {
        return SHAPE;
    }

    @Override
    protected FluidState getFluidState(BlockState p_60577_) {
        return p_60577_.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(p_60577_);
    }

    @Override
    protected BlockState updateShape(BlockState p_60541_, LevelReader level, ScheduledTickAccess tickAccess, BlockPos p_60543_, Direction p_60542_, BlockPos p_60544_, BlockState p_60545_, RandomSource random) {
        if (p_60541_.getValue(WATERLOGGED)) {
            tickAccess.scheduleTick(p_60543_, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return !p_60541_.canSurvive(level, p_60543_) ? Blocks.AIR.defaultBlockState() : super.updateShape(p_60541_, level, tickAccess, p_60543_, p_60542_, p_60544_, p_60545_, random);
    }

    @Override
    protected boolean canSurvive(BlockState p_60525_, LevelReader p_60526_, BlockPos p_60527_) {
        BlockPos posBl = p_60527_.below();
        Block block = p_60526_.getBlockState(posBl).getBlock();
        if (!block.defaultBlockState().isSolid()) {
            return false;
        }else{
            return super.canSurvive(p_60525_, p_60526_, p_60527_);
        }
    }
}
