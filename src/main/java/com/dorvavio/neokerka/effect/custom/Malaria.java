/*
 * Mob effect that passes its category and colour to MobEffect and adds no behaviour.
 */
package com.dorvavio.neokerka.effect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Malaria extends MobEffect {
    public Malaria(MobEffectCategory category, int color) {
        super(category, color);
    }
}
