/*
 * Declares resource keys for plant and ore configured features and for plant placed features, and
 * in bootstrap registers six configured features: four random plant patches and two ore veins. The
 * placed-feature keys are not registered here. ModBiomeModifiers.bootstrap only reads them through
 * a placed-feature lookup.
 */
package com.dorvavio.neokerka.worldgen;

import com.dorvavio.neokerka.block.ModBlocks;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    /**
     * A configured feature says what to place. The placed keys below are the ones the biome
     * modifiers refer to.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_CONFIGURED_TABAK = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_tabak_configured"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_CONFIGURED_CHERTOPOLOH = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_chertopoloh_configured"));

    public static final ResourceKey<PlacedFeature> PLANT_PLACED_TABAK = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_tabak_placed"));
    public static final ResourceKey<PlacedFeature> PLANT_PLACED_CHERTOPOLOH = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_chertopoloh_placed"));

    /**
     * Borsh has separate overworld and nether entries so that the two patches can use different
     * sizes below, though both place BORSHEVIK.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_CONFIGURED_BORSH_OVERWORLD = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_borsh_configured_overworld"));
    public static final ResourceKey<PlacedFeature> PLANT_PLACED_BORSH_OVERWORLD = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_borsh_placed_overworld"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_CONFIGURED_BORSH_NETHER = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_borsh_configured_nether"));
    public static final ResourceKey<PlacedFeature> PLANT_PLACED_BORSH_NETHER = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "plant_borsh_placed_nether"));

    /**
     * This file declares no placed keys for the ores, so ModBiomeModifiers takes those from
     * ModPlacedFeatures.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_CHERTITRA_ORE = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "overworld_chertitra_ore"));
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_ZUKER_ORE = ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "nether_zuker_ore"));

    /**
     * Each patch is RandomPatchConfiguration(tries, horizontal spread, vertical spread, feature).
     * For tabak that means 8 attempts, each offset up to 7 blocks horizontally and 3 vertically
     * from the patch origin, so one patch stays inside a 15 by 7 by 15 box.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // onlyWhenEmpty filters every attempt so the bush is placed only into air and never
        // replaces an existing block.
        context.register(PLANT_CONFIGURED_TABAK, new ConfiguredFeature<>(Feature.RANDOM_PATCH, new RandomPatchConfiguration(8, 7, 3, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.TABAK_BUSH.get())))))
        );

        // Chertopoloh is the densest patch, with 60 tries within 5 blocks horizontally and 4
        // vertically.
        context.register(PLANT_CONFIGURED_CHERTOPOLOH, new ConfiguredFeature<>(Feature.RANDOM_PATCH, new RandomPatchConfiguration(60, 5, 4, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.CHERTOPOLOH.get())))))
        );

        context.register(PLANT_CONFIGURED_BORSH_OVERWORLD, new ConfiguredFeature<>(Feature.RANDOM_PATCH, new RandomPatchConfiguration(15, 3, 3, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.BORSHEVIK.get())))))
        );

        // The nether borsh patch makes 40 tries over a wider box than the overworld one, which has
        // 15 tries with a spread of 3 and 3.
        context.register(PLANT_CONFIGURED_BORSH_NETHER, new ConfiguredFeature<>(Feature.RANDOM_PATCH, new RandomPatchConfiguration(40, 7, 4, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.BORSHEVIK.get())))))
        );

        // The stone and deepslate replaceable tags are kept apart so each can map to its own ore
        // block in the target list.
        RuleTest overworldChertitraReplacables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateOverworldChertitraReplacables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        RuleTest netherZukerReplacables = new TagMatchTest(BlockTags.BASE_STONE_NETHER);

        // Targets are checked in list order against the block being replaced. Stone-replaceable
        // blocks become CHERTITRA_ORE, deepslate-replaceable ones become DEEPSLATE_CHERTITRA_ORE,
        // and a block matching neither is left as it is.
        List<OreConfiguration.TargetBlockState> overworldChertitra =
                List.of(OreConfiguration.target(overworldChertitraReplacables, ModBlocks.CHERTITRA_ORE.get().defaultBlockState()),
                        OreConfiguration.target(deepslateOverworldChertitraReplacables, ModBlocks.DEEPSLATE_CHERTITRA_ORE.get().defaultBlockState()));

        // 12 is the vein size given to the ore feature, and larger values give larger veins.
        context.register(OVERWORLD_CHERTITRA_ORE, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(overworldChertitra, 12)));

        // The single-target constructor makes a one-entry target list, so any block in the nether
        // base-stone tag becomes ZUKER_ORE, in veins of size 7.
        context.register(NETHER_ZUKER_ORE, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(netherZukerReplacables, ModBlocks.ZUKER_ORE.get().defaultBlockState(), 7)));
    }
}
