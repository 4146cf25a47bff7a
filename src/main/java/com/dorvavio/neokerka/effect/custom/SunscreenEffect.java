/*
 * Sunscreen effect: only category and colour, passed to MobEffect, with no per-tick behaviour
 * added.
 */
package com.dorvavio.neokerka.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SunscreenEffect extends MobEffect {
    public SunscreenEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
