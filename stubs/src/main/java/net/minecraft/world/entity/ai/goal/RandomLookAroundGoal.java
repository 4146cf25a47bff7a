// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomLookAroundGoal (looks only: it never starts here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
