/*
 * A floor piece that faces one of four horizontal directions and uses a constructor-supplied pixel
 * box as its outline. The box's x and z extents are exchanged for north and south facings.
 */
package com.dorvavio.neokerka.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlateFloor extends HorFacingBlock {
    // SHAPE1 for north/south facing, SHAPE2 for west/east facing
    private VoxelShape SHAPE1;
    private VoxelShape SHAPE2;
    public SlateFloor(Properties properties, int x1, int y1, int z1, int x2, int y2, int z2) {
        super(properties, x1, y1, z1, x2, y2, z2);
        // With x1=0, z1=4, x2=16, z2=12 this gives a box spanning z 0 to 16 and x 4 to 12, the
        // same box rotated ninety degrees.
        this.SHAPE1 =  Block.box(z1, y1, x1, z2, y2, x2);
        this.SHAPE2 = Block.box(x1, y1, z1, x2, y2, z2);
    }
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The default arm is needed because Direction includes vertical values; any such state
        // gets the north/south shape.
        return switch (state.getValue(FACING)){
            case NORTH -> SHAPE1;
            case SOUTH -> SHAPE1;
            case WEST -> SHAPE2;
            case EAST -> SHAPE2;
            default -> SHAPE1;
        };
    }

}
