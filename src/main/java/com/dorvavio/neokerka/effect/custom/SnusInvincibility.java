/*
 * Mob effect that, when added, refills the entity's health and adds the healed amount to its
 * DAMAGE_DEBT attachment, with ticks requested on every tick.
 */
package com.dorvavio.neokerka.effect.custom;

import com.dorvavio.neokerka.component.ModAttachmentTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SnusInvincibility extends MobEffect {
    public SnusInvincibility(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public void onEffectAdded(LivingEntity entity, int amplifier) {
        float current_debt = entity.getData(ModAttachmentTypes.DAMAGE_DEBT);
        // The debt is read before healing, or the difference would be zero. For example, max 20,
        // health 6 and a debt of 3 give a new debt of 3 + 14 = 17.
        current_debt += entity.getMaxHealth() - entity.getHealth();
        entity.setData(ModAttachmentTypes.DAMAGE_DEBT, current_debt);
        entity.setHealth(entity.getMaxHealth());
        super.onEffectAdded(entity, amplifier);
    }
}
