/*
 * Melee attack goal that hands speed and the follow-unseen-target flag unchanged to
 * MeleeAttackGoal.
 */
package com.dorvavio.neokerka.goals;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class PoEbaluGoal extends MeleeAttackGoal {
    public PoEbaluGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
