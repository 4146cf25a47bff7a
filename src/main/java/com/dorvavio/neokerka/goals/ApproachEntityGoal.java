/*
 * Moves a mob toward the nearest living, riderless entity of the given type and makes it mount
 * that entity once close. canUse scans on a countdown and caches the result in target, which
 * start, tick and canContinueToUse read and stop clears. A DorvavioEntity whose shouldMG is false
 * neither starts nor continues, and a mob riding a Tripod does not start.
 */
package com.dorvavio.neokerka.goals;

import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class ApproachEntityGoal<T extends Entity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final double speedModifier;
    private final double searchRadius;
    /**
     * Compared squared against distanceToSqr; tick mounts at a squared distance of 1.5 or less, so
     * with stopDistance 1.0 mounting can only happen between squared distances 1.0 and 1.5.
     */
    private final double stopDistance;
    private T target;
    private int ticksUntilNextSearch;
    private final int searchInterval = 20;

    public ApproachEntityGoal(Mob mob, Class<T> targetType,
                              double speedModifier, double searchRadius,
                              double stopDistance) {
        this.mob = mob;
        this.targetType = targetType;
        this.speedModifier = speedModifier;
        this.searchRadius = searchRadius;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob instanceof DorvavioEntity dorvavio && !dorvavio.shouldMG) {
            return false;
        }
        // Between scans the cached target is reused: a scan sets the count to 20, the next 20
        // calls count it down to 0, and the 22nd call scans again.
        if (ticksUntilNextSearch > 0) {
            --ticksUntilNextSearch;
        } else {
            ticksUntilNextSearch = searchInterval;
            findNewTarget();
        }
        return target != null && !(mob.getVehicle() instanceof Tripod);
    }

    @Override
    public boolean canContinueToUse() {
        if (mob instanceof DorvavioEntity dorvavio && !dorvavio.shouldMG) {
            return false;
        }
        // Mounting makes the mob a passenger of the target, so the empty-passenger check also ends
        // the goal right after a successful ride.
        return target != null
                && target.isAlive()
                && target.getPassengers().isEmpty()
                && mob.distanceToSqr(target) > stopDistance * stopDistance;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(target, speedModifier);
    }

    @Override
    public void tick() {
        if (mob.distanceToSqr(target) <= 1.5) {
            mob.startRiding(target);
            stop();
        } else if (mob.getNavigation().isDone() || mob.getNavigation().isStuck()){
            // The cast requires targetType to be a LivingEntity subtype; the path is reissued only
            // when the last one finished or got stuck.
            mob.setTarget((LivingEntity) target);
            mob.getNavigation().moveTo(target, speedModifier);
        }
    }

    @Override
    public void stop() {
        target = null;
        mob.setTarget(null);
        mob.getNavigation().stop();
    }

    private void findNewTarget() {
        // inflate grows every side, so the search area is a box; the loop keeps the first of
        // equally close candidates and leaves target null when none pass the filter.
        AABB searchBox = mob.getBoundingBox().inflate(searchRadius);
        List<T> candidates = mob.level().getEntitiesOfClass(
                targetType,
                searchBox,
                entity -> entity.isAlive() && entity.getPassengers().isEmpty()
        );
        if (!candidates.isEmpty()) {
            T closest = null;
            double closestDistance = Double.MAX_VALUE;
            for (T candidate : candidates) {
                double dist = mob.distanceToSqr(candidate);
                if (dist < closestDistance) {
                    closestDistance = dist;
                    closest = candidate;
                }
            }
            target = closest;
        } else {
            target = null;
        }
    }
}
