// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private LivingEntity target;
    private final double speedModifier;
    private final float within;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.within = within;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        return target != null && target.distanceToSqr(mob) <= within * within;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone() && target.isAlive() && target.distanceToSqr(mob) < within * within;
    }

    @Override
    public void start() {
        // Heads straight at the target; Minecraft picks a random spot toward it, failing if none
        // is found.
        mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), speedModifier);
    }
}
