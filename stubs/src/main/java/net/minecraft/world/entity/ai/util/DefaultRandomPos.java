// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Plain random positions: a random offset within the ranges, set onto standable ground near that height. */
public class DefaultRandomPos {
    private static final int TRIES = 10;

    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalRange) {
        return find(mob, radius, verticalRange, null, true);
    }


    @Nullable
    public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalRange, Vec3 avoid) {
        return find(mob, radius, verticalRange, mob.position().subtract(avoid), true);
    }

    @Nullable
    private static Vec3 find(PathfinderMob mob, int radius, int verticalRange, @Nullable Vec3 direction, boolean ground) {
        RandomSource random = mob.getRandom();
        Level level = mob.level();
        BlockPos origin = mob.blockPosition();
        for (int i = 0; i < TRIES; i++) {
            int dx = random.nextInt(2 * radius + 1) - radius;
            int dy = random.nextInt(2 * verticalRange + 1) - verticalRange;
            int dz = random.nextInt(2 * radius + 1) - radius;
            if (direction != null && (direction.x * dx + direction.z * dz) <= 0.0) {
                continue;
            }
            BlockPos pos = standable(level, origin.offset(dx, dy, dz), verticalRange);
            if (pos != null) {
                return Vec3.atBottomCenterOf(pos);
            }
        }
        return null;
    }

    @Nullable
    private static BlockPos standable(Level level, BlockPos pos, int verticalRange) {
        for (int step = 0; step <= verticalRange * 2 + 1; step++) {
            int off = (step % 2 == 0 ? 1 : -1) * ((step + 1) / 2);
            BlockPos p = pos.offset(0, off, 0);
            if (level.getBlockState(p.below()).isSolid() && !level.getBlockState(p).isSolid() && !level.getBlockState(p.above()).isSolid()) {
                return p;
            }
        }
        return null;
    }
}
