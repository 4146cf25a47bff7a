// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockEntity getBlockEntity(BlockPos pos);

    BlockState getBlockState(BlockPos pos);

    FluidState getFluidState(BlockPos pos);

    // Stand-in: walks the blocks the segment crosses, in order, and stops at the first solid one.
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double[] o = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z};
        int[] cell = {Mth.floor(o[0]), Mth.floor(o[1]), Mth.floor(o[2])}, step = new int[3];
        double[] tDelta = new double[3], tMax = new double[3];
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        for (int i = 0; i < 3; i++) {
            step[i] = (int) Math.signum(d[i]);
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(d[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : tDelta[i] * (step[i] > 0 ? 1.0 - Mth.frac(o[i]) : Mth.frac(o[i]));
        }
        double t = 0.0;
        Direction face = Direction.getNearest(-d[0], -d[1], -d[2]);
        for (int n = 0; n < 100000; n++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (getBlockState(pos).isSolid()) return new BlockHitResult(from.add(d[0] * t, d[1] * t, d[2] * t), face, pos, n == 0);
            int a = tMax[0] <= tMax[1] && tMax[0] <= tMax[2] ? 0 : tMax[1] <= tMax[2] ? 1 : 2;
            t = tMax[a];
            if (t > 1.0) break;
            cell[a] += step[a];
            tMax[a] += tDelta[a];
            face = faces[a][step[a] > 0 ? 1 : 0];
        }
        return BlockHitResult.miss(to, Direction.getNearest(-d[0], -d[1], -d[2]), BlockPos.containing(to.x, to.y, to.z));
    }
}
