// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockEntity getBlockEntity(BlockPos pos);

    BlockState getBlockState(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /**
     * Minecraft walks each block crossed and clips its shape; this samples 32 points per block and
     * counts solid states as full cubes.
     */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from(), to = context.to(), d = to.subtract(from);
        Direction back = Direction.getNearest(-d.x, -d.y, -d.z);
        BlockPos prev = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0, n = (int) (d.length() * 32) + 1; i <= n; i++) {
            Vec3 p = from.add(d.scale((double) i / n));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (getBlockState(pos).isSolid()) {
                Direction face = i == 0 ? back : Direction.getNearest(prev.getX() - pos.getX(), prev.getY() - pos.getY(), prev.getZ() - pos.getZ());
                AABB cube = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
                return new BlockHitResult(cube.clip(from, to).orElse(p), face, pos, i == 0);
            }
            prev = pos;
        }
        return BlockHitResult.miss(to, back, BlockPos.containing(to.x, to.y, to.z));
    }
}
