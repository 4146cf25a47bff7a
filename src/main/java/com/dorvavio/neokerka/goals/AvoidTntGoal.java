/*
 * Makes a pathfinding mob run from the nearest primed TNT. canUse looks for TNT in the mob's
 * bounding box grown by 16 blocks, picks the closest and fills fleePos; start walks there, and
 * tick picks a new point whenever the path finishes, for as long as the TNT is alive and within 20
 * blocks. A DorvavioEntity whose getIsTerrorist returns true never starts or continues.
 */
package com.dorvavio.neokerka.goals;

import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AvoidTntGoal extends Goal {
    private final PathfinderMob mob;
    private PrimedTnt targetTnt;
    private Vec3 fleePos;
    private final double speed;

    public AvoidTntGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        AABB box = mob.getBoundingBox().inflate(16);
        List<PrimedTnt> tnts = mob.level().getEntitiesOfClass(PrimedTnt.class, box);
        if (tnts.isEmpty()) return false;

        if(mob instanceof DorvavioEntity) {
            DorvavioEntity dorvavio = (DorvavioEntity) mob;
            if(dorvavio.getIsTerrorist()) {
                return false;
            }
        }
        targetTnt = tnts.stream()
                .min(Comparator.comparingDouble(t -> t.distanceToSqr(mob)))
                .orElse(null);
        if (targetTnt == null) return false;

        return findFleePos();
    }

    @Override
    public boolean canContinueToUse() {
        if(mob instanceof DorvavioEntity) {
            DorvavioEntity dorvavio = (DorvavioEntity) mob;
            if(dorvavio.getIsTerrorist()) {
                return false;
            }
        }
        // 400 is 20 squared, wider than the 16-block start search, so a mob that has moved a
        // little out of that range keeps fleeing.
        return targetTnt != null && targetTnt.isAlive() && mob.distanceToSqr(targetTnt) < 400;
    }

    @Override
    public void start() {
        if (fleePos != null) {
            mob.getNavigation().moveTo(fleePos.x(), fleePos.y(), fleePos.z(), speed);
        }
    }

    @Override
    public void tick() {
        // If all five attempts fail, fleePos stays null and the mob waits; the next tick with
        // finished navigation tries again.
        if (mob.getNavigation().isDone()) {
            findFleePos();
            if (fleePos != null) {
                mob.getNavigation().moveTo(fleePos.x(), fleePos.y(), fleePos.z(), speed);
            }
        }
    }

    private boolean findFleePos() {
        Vec3 tntPos = targetTnt.position();
        fleePos = null;

        // Up to five tries because getPosAway can return null; 16 and 7 are the horizontal and
        // vertical search ranges.
        for (int i = 0; i < 5 && fleePos == null; i++) {
            fleePos = DefaultRandomPos.getPosAway(mob, 16, 7, tntPos);
        }

        return fleePos != null;
    }

    @Override
    public void stop() {
        targetTnt = null;
        fleePos = null;
    }
}
