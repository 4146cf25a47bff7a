/*
 * Base for blocks that turn to face one of the four horizontal directions. At placement the block
 * takes the direction the player is looking. One box, given in x/y/z pixel bounds, is built twice:
 * as given, and with its x and z bounds swapped. The outline shape then follows FACING. Subclasses
 * only pass properties and the box bounds.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HorFacingBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    // SHAPE1 for north/south facing, SHAPE2 for west/east facing
    private VoxelShape SHAPE1;
    private VoxelShape SHAPE2;

    public HorFacingBlock(Properties properties, int x1, int y1, int z1, int x2, int y2, int z2) {
        super(properties);
        // The x and z bounds are swapped here. With x1=0, z1=6, x2=16, z2=10, SHAPE1 spans x 6..10
        // and z 0..16, while SHAPE2 spans x 0..16 and z 6..10.
        this.SHAPE1 = Block.box(z1, y1, x1, z2, y2, x2);
        this.SHAPE2 = Block.box(x1, y1, z1, x2, y2, z2);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Unlike MetalLadder, no opposite is taken: a player looking east places a block facing
        // EAST, which uses SHAPE2.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> SHAPE1;
            case SOUTH -> SHAPE1;
            case WEST -> SHAPE2;
            case EAST -> SHAPE2;
            // FACING is HORIZONTAL_FACING, so it holds only the four cases above. The default
            // branch is only there to keep the switch exhaustive.
            default -> SHAPE1;
        };
    }
}
