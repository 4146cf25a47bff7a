// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.PanicGoal: runs to a random spot near by when hurt or burning.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private Vec3 pos;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // A burning mob here does not look for nearby water first, which Minecraft's PanicGoal
        // does.
        return (mob.getLastHurtByMob() != null || mob.isOnFire()) && (pos = DefaultRandomPos.getPos(mob, 5, 4)) != null;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(pos.x, pos.y, pos.z, speedModifier);
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }
}
