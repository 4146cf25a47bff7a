/*
 * Mob effect that sets its carrier on fire on every tick while the carrier lacks the sunscreen
 * effect. In the Nether this happens always, and elsewhere only under open sky in daytime. A
 * DorvavioEntity carrier also has Regeneration kept active.
 */
package com.dorvavio.neokerka.effect.custom;

import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BorshevikPoison extends MobEffect {
    public BorshevikPoison(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity livingEntity, int amplifier) {
        if (level.dimension() != Level.NETHER) {
            // dayTime() % 24000 is the time within the current day, and values below 13000 count
            // as day. Fire is reset to 60 ticks on each tick, so the entity keeps burning for as
            // long as the condition holds.
            if (level.canSeeSky(livingEntity.blockPosition()) && level.dayTime() % 24000L < 13000L && !livingEntity.hasEffect(ModEffects.SUNSCREEN_EFFECT))
                livingEntity.setRemainingFireTicks(60);
        } else {
            if (!livingEntity.hasEffect(ModEffects.SUNSCREEN_EFFECT))
                livingEntity.setRemainingFireTicks(60);
        }
        if (livingEntity instanceof DorvavioEntity)
            livingEntity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1));
        return true;
    }
}
