// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Not rebuilt: no paths, the mob walks (or flies) in a straight line at its target. */
public class PathNavigation {
    private static final int STUCK_TICKS = 60;
    protected final Mob mob;
    protected final Level level;
    @Nullable
    private Vec3 target;
    @Nullable
    private Entity targetEntity;
    private double speedModifier;
    private boolean stuck;
    private int ticksWithoutProgress;
    private double lastDistance = Double.MAX_VALUE;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.targetEntity = null;
        return start(speed);
    }

    public boolean moveTo(Entity entity, double speed) {
        if (entity == null) {
            return false;
        }
        this.target = entity.position();
        this.targetEntity = entity;
        return start(speed);
    }

    private boolean start(double speed) {
        this.speedModifier = speed;
        this.stuck = false;
        this.ticksWithoutProgress = 0;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }


    public boolean isDone() {
        return target == null;
    }


    public boolean isStuck() {
        return stuck;
    }

    public void stop() {
        target = null;
        targetEntity = null;
    }


    private boolean flying() {
        return mob.getMoveControl() instanceof FlyingMoveControl;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            target = targetEntity.position();
        }
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        double dy = target.y - mob.getY();
        double dist = flying() ? Math.sqrt(dx * dx + dy * dy + dz * dz) : Math.sqrt(dx * dx + dz * dz);
        double reach = targetEntity != null ? Math.max(0.5, (mob.getBbWidth() + targetEntity.getBbWidth()) / 2.0) : 0.5;
        if (dist <= reach) {
            stop();
            return;
        }
        if (dist < lastDistance - 0.01) {
            lastDistance = dist;
            ticksWithoutProgress = 0;
        } else if (++ticksWithoutProgress > STUCK_TICKS) {
            stuck = true;
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }
}
