/*
 * Registers one loot condition type, tool_tag, in the neokerka namespace, and its serialization
 * uses the CODEC of ModBlockLootSubProvider.ToolTagCondition. The entry exists only after
 * LOOT_CONDITION_TYPES is attached to an event bus.
 */
package com.dorvavio.neokerka.datagen.custom;

import com.dorvavio.neokerka.datagen.ModBlockLootSubProvider;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LootConditions {
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITION_TYPES =
            DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, "neokerka");
    public static final Supplier<LootItemConditionType> TOOL_TAG = LOOT_CONDITION_TYPES.register("tool_tag",
            () -> new LootItemConditionType(ModBlockLootSubProvider.ToolTagCondition.CODEC));
}
