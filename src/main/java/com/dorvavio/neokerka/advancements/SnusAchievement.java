/*
 * Builds the advancement granted the first time a player finishes consuming snus. It sits under
 * the vanilla story root and carries no reward.
 */
package com.dorvavio.neokerka.advancements;

import com.dorvavio.neokerka.item.ModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;

public class SnusAchievement {
    public static Advancement.Builder getBuilder() {
        // The display flags match the chertitra advancement: null background, TASK frame, toast
        // and chat announcement on, not hidden. The single consumed_snus criterion fires on any
        // finished use of the SNUS item.
        return Advancement.Builder.advancement()
                .parent(AdvancementSubProvider.createPlaceholder("minecraft:story/root"))
                .display(
                        ModItems.SNUS.get(),
                        Component.translatable("advancement.neokerka.snus_advancement.title"),
                        Component.translatable("advancement.neokerka.snus_advancement.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("consumed_snus", ConsumeItemTrigger.TriggerInstance.usedItem(ModItems.SNUS.get()));
    }
}
