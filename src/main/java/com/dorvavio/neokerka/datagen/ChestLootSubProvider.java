/*
 * Data generator for the neokerka chests/blockpost loot table. The table has one pool that rolls
 * between 2 and 4 times, and each roll picks one of four items by weight. The weights total 20, so
 * each roll gives zucker dust 50%, chertitra 30%, snus 15% and the typewriter drum 5%.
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
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class ChestLootSubProvider implements LootTableSubProvider {
    private HolderLookup.Provider lookup;

    public ChestLootSubProvider(HolderLookup.Provider lookup){
        this.lookup = lookup;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> pOutput) {
        // This table's key is what a chest's loot table reference must name for these rolls to
        // apply.
        pOutput.accept(
                ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("neokerka", "chests/blockpost")),
                LootTable.lootTable().withPool(
                        LootPool.lootPool().setRolls(UniformGenerator.between(2.0F, 4.0F))
                                .add(LootItem.lootTableItem(ModItems.ZUCKER_DUST.get()).setWeight(10)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 8.0F))))
                                .add(LootItem.lootTableItem(ModItems.CHERTITRA.get()).setWeight(6)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 3.0F))))
                                .add(LootItem.lootTableItem(ModItems.SNUS.get()).setWeight(3))
                                .add(LootItem.lootTableItem(ModItems.VORKUTA_TYPEWRITER_DRUM.get()).setWeight(1))
                )
        );
    }
}
