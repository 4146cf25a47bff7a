/*
 * Creates the mod's four mob effects through a DeferredRegister in the neokerka namespace, and the
 * holders resolve only after register(IEventBus) attaches MOB_EFFECTS to a bus. SNUS_INVINCIBILITY
 * and MALARIA change the same five attributes by amounts of opposite sign. BORSHEVIK_POISON and
 * SUNSCREEN_EFFECT are built here with no attribute modifiers.
 */
package com.dorvavio.neokerka.effect;

import com.dorvavio.neokerka.effect.custom.BorshevikPoison;
import com.dorvavio.neokerka.effect.custom.Malaria;
import com.dorvavio.neokerka.effect.custom.SnusInvincibility;
import com.dorvavio.neokerka.effect.custom.SunscreenEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "neokerka");

    /**
     * All five modifiers share one id but target different attributes, so they do not replace each
     * other. ADD_VALUE adds a flat amount, while ADD_MULTIPLIED_TOTAL scales the final value by 1
     * plus the amount, so attack speed doubles and a movement speed of 0.1 becomes 0.15.
     */
    public static final Holder<MobEffect> SNUS_INVINCIBILITY = MOB_EFFECTS.register("snus_invincibility",
            () -> new SnusInvincibility(MobEffectCategory.BENEFICIAL, 0x36EBAB)
                    .addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_invincibility"), 20, AttributeModifier.Operation.ADD_VALUE)
                    .addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_invincibility"), 1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.ATTACK_KNOCKBACK, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_invincibility"), 1, AttributeModifier.Operation.ADD_VALUE)
                    .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_invincibility"), 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.JUMP_STRENGTH, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_invincibility"), 0.4f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)

    );

    /**
     * Uses the negated amounts of SNUS_INVINCIBILITY. The -1 ADD_MULTIPLIED_TOTAL on attack speed
     * scales it by 1 + (-1) = 0, and movement speed halves, e.g. from 0.1 to 0.05.
     */
    public static final Holder<MobEffect> MALARIA = MOB_EFFECTS.register("malaria",
            () -> new Malaria(MobEffectCategory.HARMFUL, 0xFF4D00)
                    .addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE, ResourceLocation.fromNamespaceAndPath("neokerka", "malaria"), -20, AttributeModifier.Operation.ADD_VALUE)
                    .addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("neokerka", "malaria"), -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.ATTACK_KNOCKBACK, ResourceLocation.fromNamespaceAndPath("neokerka", "malaria"), -1, AttributeModifier.Operation.ADD_VALUE)
                    .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("neokerka", "malaria"), -0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                    .addAttributeModifier(Attributes.JUMP_STRENGTH, ResourceLocation.fromNamespaceAndPath("neokerka", "malaria"), -0.4f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
    );

    /**
     * The second argument is the effect's color, and the burning and the sunscreen check live in
     * BorshevikPoison's tick.
     */
    public static final Holder<MobEffect> BORSHEVIK_POISON = MOB_EFFECTS.register("borshevik_poison",
            () -> new BorshevikPoison(MobEffectCategory.HARMFUL, 0x97EEAB));

    public static final Holder<MobEffect> SUNSCREEN_EFFECT = MOB_EFFECTS.register("sunscreen_effect",
            () -> new SunscreenEffect(MobEffectCategory.BENEFICIAL, 0xFFCC00));

    /**
     * Must run on the mod event bus before any holder above is read, or the holders stay unbound.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
