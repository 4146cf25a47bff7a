/*
 * Defines a connecting block with six boolean face properties that record which neighbours are the
 * same block, plus a MANUAL_MODE flag that freezes those links and a waterlogged flag. On
 * placement, faces are set from adjacent non-manual blocks of the same kind. updateShape then
 * keeps them current as neighbours change. Using the block without holding its own item switches
 * it to manual mode, and each later use toggles the face that was clicked. A block also becomes
 * manual when a manual neighbour of the same kind updates it.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class DirectionBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty DOWN = BlockStateProperties.DOWN;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    /**
     * When true, neighbours no longer update the faces automatically; they change only by
     * clicking.
     */
    public static final BooleanProperty MANUAL_MODE = BooleanProperty.create("manual_mode");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * One fixed box per block instance, whatever the face values are.
     */
    private VoxelShape SHAPE;
    public DirectionBlock(BlockBehaviour.Properties properties, int x1, int y1, int z1, int x2, int y2, int z2) {
        super(properties);
        // The constructor's z bounds fill the box's first axis and its x bounds the third, so z1
        // and z2 run along x in the resulting shape.
        this.SHAPE = Block.box(z1, y1, x1, z2, y2, x2);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(NORTH, false)
                .setValue(EAST, false)
                .setValue(WEST, false)
                .setValue(UP, false)
                .setValue(DOWN, false)
                .setValue(SOUTH, false)
                .setValue(MANUAL_MODE, false)
                .setValue(WATERLOGGED, false));
    }


     @Override
    public  BlockState getStateForPlacement(BlockPlaceContext context) {
         System.out.println("Getting state for placement");
        BlockGetter blockgetter = context.getLevel();
        BlockPos blockpos = context.getClickedPos();
        FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
        BlockPos northPos = blockpos.north();
        BlockPos southPos = blockpos.south();
        BlockPos westPos = blockpos.west();
        BlockPos eastPos = blockpos.east();
        BlockPos abovePos = blockpos.above();
        BlockPos belowPos = blockpos.below();
        BlockState northState = blockgetter.getBlockState(northPos);
        BlockState southState = blockgetter.getBlockState(southPos);
        BlockState westState = blockgetter.getBlockState(westPos);
        BlockState eastState = blockgetter.getBlockState(eastPos);
        BlockState aboveState = blockgetter.getBlockState(abovePos);
        BlockState belowState = blockgetter.getBlockState(belowPos);
        // Waterlogged only when the clicked position holds the still-water fluid type; flowing
        // water is a separate type and does not count.
        BlockState result = this.defaultBlockState().setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        // A neighbour links only if it is this same block and not in manual mode; a manual
        // neighbour leaves that face false.
        if (northState.is(result.getBlock()) && !northState.getValue(MANUAL_MODE)) {
            result = result.setValue(NORTH, true);
            System.out.println("1");
        }
        if (southState.is(result.getBlock()) && !southState.getValue(MANUAL_MODE)) {
            result = result.setValue(SOUTH, true);
            System.out.println("2");
        }
        if (westState.is(result.getBlock()) && !westState.getValue(MANUAL_MODE)) {
            result = result.setValue(WEST, true);
            System.out.println("3");
        }
        if (eastState.is(result.getBlock()) && !eastState.getValue(MANUAL_MODE)) {
            result = result.setValue(EAST, true);
            System.out.println("4");
        }
        if (aboveState.is(result.getBlock()) && !aboveState.getValue(MANUAL_MODE)) {
            result = result.setValue(UP, true);
            System.out.println("5");
        }
        if (belowState.is(result.getBlock())  && !belowState.getValue(MANUAL_MODE)) {
            result = result.setValue(DOWN, true);
            System.out.println("6");
        }
        return result;
    }
    protected @NotNull FluidState getFluidState(BlockState state) {
        // A waterlogged block reports a water source, so water appears in it and can flow out.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }


    protected @NotNull BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        if (state.getValue(WATERLOGGED)) {
            // Schedules a water tick so the water in a waterlogged block reacts to the neighbour
            // change.
            ticks.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        BlockState newState = state;
        // Only a non-manual block updates its faces. A same-kind neighbour sets that face and also
        // passes on its MANUAL_MODE, so linking to a manual block makes this one manual and
        // freezes it.
        if (neighborState.is(state.getBlock()) && !state.getValue(MANUAL_MODE)) {
            newState = switch (direction) {
                case UP -> state.setValue(UP, true);
                case DOWN -> state.setValue(DOWN, true);
                case NORTH -> state.setValue(NORTH, true);
                case SOUTH -> state.setValue(SOUTH, true);
                case WEST -> state.setValue(WEST, true);
                case EAST -> state.setValue(EAST, true);
            };
            newState = newState.setValue(MANUAL_MODE, neighborState.getValue(MANUAL_MODE));

        } else if (!neighborState.is(state.getBlock()) && !state.getValue(MANUAL_MODE)) {
            newState = switch (direction) {
                case UP -> state.setValue(UP, false);
                case DOWN -> state.setValue(DOWN, false);
                case NORTH -> state.setValue(NORTH, false);
                case SOUTH -> state.setValue(SOUTH, false);
                case WEST -> state.setValue(WEST, false);
                case EAST -> state.setValue(EAST, false);
            };
        }
        return newState;
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, DOWN, NORTH, SOUTH, EAST, WEST, MANUAL_MODE, WATERLOGGED);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // State changes happen only on the server; the client always answers SUCCESS.
        if (!level.isClientSide()) {
            // Holding this block's own item never changes the state and gives PASS. Without it,
            // the first use on a non-manual block only switches it to manual.
            if (player.getMainHandItem().is(state.getBlock().asItem()) || !state.getValue(MANUAL_MODE)) {
                if (!player.getMainHandItem().is(state.getBlock().asItem())) {
                    BlockState newState = state.setValue(MANUAL_MODE, true);
                    level.setBlock(pos, newState, Block.UPDATE_ALL);
                    return InteractionResult.PASS;
                }
                return InteractionResult.PASS;
            }
            // Manual block used without its own item: flips the face property on the clicked side,
            // for example clicking the top toggles UP.
            BlockState newState = switch (hitResult.getDirection()){
                case UP -> state.setValue(UP, !state.getValue(UP));
                case DOWN -> state.setValue(DOWN, !state.getValue(DOWN));
                case NORTH -> state.setValue(NORTH, !state.getValue(NORTH));
                case SOUTH -> state.setValue(SOUTH, !state.getValue(SOUTH));
                case WEST -> state.setValue(WEST, !state.getValue(WEST));
                case EAST -> state.setValue(EAST, !state.getValue(EAST));
            };
            level.setBlock(pos, newState, Block.UPDATE_ALL);
        }
        return InteractionResult.SUCCESS;
    }
}
