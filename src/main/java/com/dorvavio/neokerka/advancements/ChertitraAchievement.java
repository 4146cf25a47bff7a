/*
 * Builds the advancement a player earns once a chertitra item lands in their inventory. It hangs
 * under the vanilla story root and rewards the neokerka advancements/chertitra loot table, while
 * the display text comes from translation keys.
 */
package com.dorvavio.neokerka.advancements;

import com.dorvavio.neokerka.item.ModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ChertitraAchievement {
    public static Advancement.Builder getBuilder() {
        // After the icon, title and description, the display arguments are a null background, a
        // TASK frame, show toast, announce in chat and not hidden. The parent is only a
        // placeholder holding the story root's id.
        return Advancement.Builder.advancement()
                .parent(AdvancementSubProvider.createPlaceholder("minecraft:story/root"))
                .display(
                        ModItems.CHERTITRA.get(),
                        Component.translatable("advancement.neokerka.chertitra_advancement.title"),
                        Component.translatable("advancement.neokerka.chertitra_advancement.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .rewards(AdvancementRewards.Builder.loot(
                        ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("neokerka", "advancements/chertitra"))
                ))
                .addCriterion("has_chertitra", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.CHERTITRA.get()));
    }
}
