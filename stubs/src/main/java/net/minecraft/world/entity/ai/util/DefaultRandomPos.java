// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.DefaultRandomPos: a random offset within the ranges (away from a
// point if asked), set onto standable ground near that height; 10 tries.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int radius, int verticalRange) {
        return getPosAway(mob, radius, verticalRange, null);
    }

    public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalRange, Vec3 avoid) {
        RandomSource random = mob.getRandom();
        Level level = mob.level();
        for (int i = 0; i < 10; i++) {
            int dx = random.nextInt(2 * radius + 1) - radius, dy = random.nextInt(2 * verticalRange + 1) - verticalRange, dz = random.nextInt(2 * radius + 1) - radius;
            if (avoid != null && (mob.getX() - avoid.x) * dx + (mob.getZ() - avoid.z) * dz <= 0) continue;
            BlockPos pos = mob.blockPosition().offset(dx, dy, dz);
            for (int step = 0; step <= verticalRange * 2 + 1; step++) {
                BlockPos p = pos.above((step % 2 == 0 ? 1 : -1) * ((step + 1) / 2));
                if (level.getBlockState(p.below()).isSolid() && !level.getBlockState(p).isSolid() && !level.getBlockState(p.above()).isSolid()) {
                    // The first standable spot wins here; Minecraft scores its ten tries by the
                    // mob's walk target value and keeps the best.
                    return Vec3.atBottomCenterOf(p);
                }
            }
        }
        return null;
    }
}
