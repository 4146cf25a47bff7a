/*
 * Declares registry keys for three damage types in the neokerka namespace. Each key only names a
 * damage type by id, and a damage type must exist in the registry under that id for the key to
 * resolve.
 */
package com.dorvavio.neokerka.damage_sources;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> SNUS_DEBT = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("neokerka", "snus_debt"));
    public static final ResourceKey<DamageType> NEYASYT_KILL = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("neokerka", "neyasyt_kill"));
    public static final ResourceKey<DamageType> SHIELD_CONTACT = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("neokerka", "shield_contact"));
}
