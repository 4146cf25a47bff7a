/*
 * Generates the block loot tables for every block in the mod's block register. Most blocks drop
 * themselves, slabs drop one or two, a few drop nothing, ores drop random counts of an item, and
 * two plants drop a count read from their NUM block state. A nested loot condition,
 * ToolTagCondition, passes only when the breaking tool belongs to a given item tag.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.block.custom.Borshevik;
import com.dorvavio.neokerka.block.custom.TabakStomp;
import com.dorvavio.neokerka.datagen.custom.LootConditions;
import com.dorvavio.neokerka.item.ModItems;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ModBlockLootSubProvider extends BlockLootSubProvider {
    public ModBlockLootSubProvider(HolderLookup.Provider lookupProvider) {
        // The empty set marks no item as explosion resistant, so every helper-built table applies
        // explosion survival or decay.
        super(Set.of(), FeatureFlags.DEFAULT_FLAGS, lookupProvider);
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {

        // Every block in the register counts as known, and the base class expects a table for each
        // known block, so a block added to the register needs an entry in generate.
        return ModBlocks.BLOCKS.getEntries().stream().map(DeferredHolder::value).toList();
    }

    @Override
    protected void generate() {
         // An empty table still counts as a table for the known-block check while making the block
         // drop nothing when broken.
         add(ModBlocks.METAL_SUPPORT.get(), LootTable.lootTable());
         // dropSelf gives back the block's own item, one per break, if it survives an explosion.
         dropSelf(ModBlocks.CHERTITRA_ORE_BLOCK.get());
         dropSelf(ModBlocks.PACKED_CHERTITRA_ORE_BLOCK.get());

         dropSelf(ModBlocks.CHAINLINK.get());
         dropSelf(ModBlocks.CHAINLINK_POLE.get());
         dropSelf(ModBlocks.RAZOR_WIRE.get());

         dropSelf(ModBlocks.SLATE_FENCE.get());
        dropSelf(ModBlocks.SLATE_FENCE_WALL.get());
        dropSelf(ModBlocks.SLATE_ROOF.get());
        dropSelf(ModBlocks.SLATE_FLOOR.get());

        dropSelf(ModBlocks.THIN_TUBE.get());
        dropSelf(ModBlocks.THIN_TUBE_SEGMENTED.get());
        dropSelf(ModBlocks.THIN_TUBE_RUSTED.get());
        dropSelf(ModBlocks.THIN_TUBE_RUSTED_SEGMENTED.get());

        dropSelf(ModBlocks.OLD_GRATE.get());
        dropSelf(ModBlocks.METAL_RUBBLE.get());

        dropSelf(ModBlocks.RADIATOR.get());
        dropSelf(ModBlocks.GENERATOR_BROKEN.get());

         dropSelf(ModBlocks.RUSTY_METAL.get());
         // The slab table drops two items when the broken block is a double slab and one
         // otherwise.
         add(ModBlocks.RUSTY_METAL_SLAB.get(), createSlabItemTable(ModBlocks.RUSTY_METAL_SLAB.get()));
         dropSelf(ModBlocks.RUSTY_METAL_STAIRS.get());
         dropSelf(ModBlocks.METAL_LADDER.get());

         dropSelf(ModBlocks.PENOPLAST.get());

         dropSelf(ModBlocks.EVIL_CORE.get());
         dropSelf(ModBlocks.GOOD_CORE.get());

         dropSelf(ModBlocks.PERLITE.get());
         dropSelf(ModBlocks.PERLITE_GREEN.get());
         dropSelf(ModBlocks.PERLITE_YELLOW.get());

         dropSelf(ModBlocks.SMOKY_TILES.get());

         add(ModBlocks.SMOKY_TILES_SLAB.get(),
                 createSlabItemTable(ModBlocks.SMOKY_TILES_SLAB.get())
        );

        dropSelf(ModBlocks.SMOKY_TILES_STAIRS.get());

        dropSelf(ModBlocks.VORKUTA_STEEL.get());

        // Like the metal support, these blocks get empty tables, so they drop nothing yet still
        // pass the known-block check.
        add(ModBlocks.SKULL_EMOJI.get(), LootTable.lootTable());
        add(ModBlocks.ANTENNA.get(), LootTable.lootTable());


        // A single pool with one roll holds four entries, each guarded by NUM and an upper HALF.
        // NUM has one value at a time, so at most one entry qualifies. For example, NUM 3 on the
        // upper half drops three borshevik items, and explosion decay may lower that count.
        // Breaking the lower half matches no entry and drops nothing.
        add(
                ModBlocks.BORSHEVIK.get(),
                LootTable.lootTable()
                        .withPool(LootPool.lootPool().add(LootItem.lootTableItem(ModBlocks.BORSHEVIK.get().asItem())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1)))
                                .apply(ApplyExplosionDecay.explosionDecay())
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BORSHEVIK.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(Borshevik.NUM, 1).hasProperty(Borshevik.HALF, DoubleBlockHalf.UPPER)))
                        )
                        .add(LootItem.lootTableItem(ModBlocks.BORSHEVIK.get().asItem())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2)))
                                .apply(ApplyExplosionDecay.explosionDecay())
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BORSHEVIK.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(Borshevik.NUM, 2).hasProperty(Borshevik.HALF, DoubleBlockHalf.UPPER)))
                        )
                        .add(LootItem.lootTableItem(ModBlocks.BORSHEVIK.get().asItem())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3)))
                                .apply(ApplyExplosionDecay.explosionDecay())
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BORSHEVIK.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(Borshevik.NUM, 3).hasProperty(Borshevik.HALF, DoubleBlockHalf.UPPER)))
                        )
                        .add(LootItem.lootTableItem(ModBlocks.BORSHEVIK.get().asItem())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(4)))
                                .apply(ApplyExplosionDecay.explosionDecay())
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BORSHEVIK.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(Borshevik.NUM, 4).hasProperty(Borshevik.HALF, DoubleBlockHalf.UPPER)))
                        ))
        );

        // Same shape as the borshevik table but with no half check: the count equals the NUM
        // state, so NUM 2 drops two tabak stomp items before explosion decay.
        add(
                ModBlocks.TABAK_STOMP.get(),
                LootTable.lootTable()
                        .withPool(LootPool.lootPool().add(LootItem.lootTableItem(ModBlocks.TABAK_STOMP.get().asItem())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1)))
                                .apply(ApplyExplosionDecay.explosionDecay())
        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.TABAK_STOMP.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(TabakStomp.NUM, 1)))
        )
        .add(LootItem.lootTableItem(ModBlocks.TABAK_STOMP.get().asItem())
        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2)))
        .apply(ApplyExplosionDecay.explosionDecay())
        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.TABAK_STOMP.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(TabakStomp.NUM, 2)))
        )
        .add(LootItem.lootTableItem(ModBlocks.TABAK_STOMP.get().asItem())
        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3)))
        .apply(ApplyExplosionDecay.explosionDecay())
        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.TABAK_STOMP.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(TabakStomp.NUM, 3)))
        )
        .add(LootItem.lootTableItem(ModBlocks.TABAK_STOMP.get().asItem())
        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(4)))
        .apply(ApplyExplosionDecay.explosionDecay())
        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.TABAK_STOMP.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(TabakStomp.NUM, 4)))
        ))
        );

        // The bush drops tabak stomp items, not itself, with a uniform count from 0 to 3, so some
        // breaks drop nothing.
        add(
                ModBlocks.TABAK_BUSH.get(),
                createSingleItemTable(ModBlocks.TABAK_STOMP.get(), UniformGenerator.between(0.00F, 3.0F))
        );


        // Both chertitra ores drop 1 to 3 chertitra items rather than the ore block.
        add(ModBlocks.CHERTITRA_ORE.get(), createSingleItemTable(ModItems.CHERTITRA.get(), UniformGenerator.between(1F,3.0F)));
        add(ModBlocks.DEEPSLATE_CHERTITRA_ORE.get(), createSingleItemTable(ModItems.CHERTITRA.get(), UniformGenerator.between(1F,3.0F)));


        // The zuker ore drops 2 to 4 zucker dust.
        add(ModBlocks.ZUKER_ORE.get(), createSingleItemTable(ModItems.ZUCKER_DUST.get(), UniformGenerator.between(2F,4.0F)));

    }

    /**
     * Loot condition that passes when the tool in the loot context belongs to the record's item
     * tag.
     */
    @SuppressWarnings("DataFlowIssue")
    public record ToolTagCondition(TagKey<Item> tag) implements LootItemCondition {

        /**
         * The codec reads and writes the tag under the field name tag, so a loot table JSON gives
         * the tag id in that field.
         */
        public static final MapCodec<ToolTagCondition> CODEC = RecordCodecBuilder.mapCodec(
                inst -> inst.group(
                        TagKey.codec(Registries.ITEM).fieldOf("tag").forGetter(ToolTagCondition::tag)
                )
                        .apply(inst, ToolTagCondition::new)
        );

        @Override
        public boolean test(LootContext lootContext) {
            // An absent tool or an empty stack, as when a block is broken by hand, fails the
            // condition rather than matching.
            ItemStack tool = lootContext.getOptionalParameter(LootContextParams.TOOL);
            if (tool != null && !tool.isEmpty()) {
                return tool.is(tag);
            }
            return false;
        }

        @Override
        public Set<ContextKey<?>> getReferencedContextParams() {
            // Declaring TOOL lets loot table validation flag this condition when it is used in a
            // context that never supplies a tool.
            return Set.of(LootContextParams.TOOL);
        }

        @Override
        public LootItemConditionType getType() {
            // The returned type must be the registered entry for this condition, since
            // serialization looks up the codec through it.
            return LootConditions.TOOL_TAG.get();
        }

        /**
         * Returns a builder whose build call creates the condition, for use in a loot entry's when
         * clause.
         */
        public static LootItemCondition.Builder toolTag(TagKey<Item> tag) {
            return () -> new ToolTagCondition(tag);
        }
    }
}
