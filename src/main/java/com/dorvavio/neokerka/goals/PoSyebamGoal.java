/*
 * Sends a mob to a random nearby spot when a player is within 48 blocks but none is within 12.
 * canUse picks the coordinates that start then walks to, and the goal runs until navigation
 * finishes; isRunning records whether it is active.
 */
package com.dorvavio.neokerka.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class PoSyebamGoal extends Goal {
    public static final int WATER_CHECK_DISTANCE_VERTICAL = 1;
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;
    protected boolean isRunning;

    public PoSyebamGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!this.shouldPanic()) {
            return false;
        } else {
            return this.findRandomPosition();
        }
    }

    protected boolean shouldPanic() {
        // For example, a nearest player at 20 blocks gives true and false, so the mob moves; at 10
        // blocks both are true and it stays; with nobody within 48 both are false.
        boolean player48 = mob.level().getNearestPlayer(mob, 48) != null;
        boolean player12 = mob.level().getNearestPlayer(mob, 12) != null;
        return player48 && !player12;
    }


    protected boolean findRandomPosition() {
        // Horizontal range 5 and vertical range 4; a null result means no spot was found and the
        // goal does not start.
        Vec3 vec3 = DefaultRandomPos.getPos(this.mob, 5, 4);
        if (vec3 == null) {
            return false;
        } else {
            this.posX = vec3.x;
            this.posY = vec3.y;
            this.posZ = vec3.z;
            return true;
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.posX, this.posY, this.posZ, this.speedModifier);
        this.isRunning = true;
    }

    @Override
    public void stop() {
        this.isRunning = false;
    }

    @Override
    public boolean canContinueToUse() {
        return !this.mob.getNavigation().isDone();
    }
}
