// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: no paths, the mob walks (or flies) in a
// straight line at its target; 60 ticks without getting closer make it stuck.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speedModifier, lastDistance;
    private boolean stuck;
    private int ticksWithoutProgress;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return start(new Vec3(x, y, z), null, speed);
    }

    public boolean moveTo(Entity entity, double speed) {
        return entity != null && start(entity.position(), entity, speed);
    }

    private boolean start(Vec3 target, Entity entity, double speed) {
        this.target = target;
        targetEntity = entity;
        speedModifier = speed;
        stuck = false;
        ticksWithoutProgress = 0;
        lastDistance = Double.MAX_VALUE;
        // Always true here; Minecraft returns false when no path can be made.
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

    public void tick() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            // The entity is followed as it moves; Minecraft keeps the path made at moveTo until
            // asked again.
            target = targetEntity.position();
        }
        double dx = target.x - mob.getX(), dy = mob.getMoveControl() instanceof FlyingMoveControl ? target.y - mob.getY() : 0, dz = target.z - mob.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist <= (targetEntity != null ? Math.max(0.5, (mob.getBbWidth() + targetEntity.getBbWidth()) / 2.0) : 0.5)) {
            stop();
            return;
        }
        if (dist < lastDistance - 0.01) {
            lastDistance = dist;
            ticksWithoutProgress = 0;
        } else if (++ticksWithoutProgress > 60) {
            stuck = true;
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }
}
