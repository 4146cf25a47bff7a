/*
 * Target goal that picks the nearest attackable entity of the given class, with mustSee passed
 * straight to NearestAttackableTargetGoal.
 */
package com.dorvavio.neokerka.goals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class TargetSpecificEntityGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public TargetSpecificEntityGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, targetType, mustSee);
    }
}
