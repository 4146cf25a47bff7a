/*
 * Generates the loot table that an advancement reward can point to, holding one pool that gives a
 * single OSCILOGRAM item.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.item.ModItems;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class ModAdvancementLootSubProvider implements LootTableSubProvider {
    private HolderLookup.Provider lookup;

    public ModAdvancementLootSubProvider(HolderLookup.Provider lookup){
        this.lookup = lookup;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> pOutput) {
        // The key path advancements/chertitra under neokerka is the id a reward must name. The
        // pool keeps the default single roll and the entry has no count function, so exactly one
        // item drops.
        pOutput.accept(
                ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("neokerka", "advancements/chertitra")),
                LootTable.lootTable().withPool(
                        LootPool.lootPool().add(LootItem.lootTableItem(ModItems.OSCILOGRAM.get()))
                )
        );

    }
}
