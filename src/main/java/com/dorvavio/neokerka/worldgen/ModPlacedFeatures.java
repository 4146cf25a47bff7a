/*
 * Registers six placed features during data bootstrap, each tying a configured feature to a list
 * of placement modifiers that decide how often and where in each chunk it is tried. The plant keys
 * come from ModConfiguredFeatures, while the two ore keys are declared here.
 */
package com.dorvavio.neokerka.worldgen;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> OVERWORLD_CHERTITRA_ORE_PLACED = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "overworld_chertitra_ore_placed"));
    public static final ResourceKey<PlacedFeature> NETHER_ZUKER_ORE_PLACED = ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("neokerka", "nether_zuker_ore_placed"));

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // getOrThrow below throws if a configured feature key is absent from this lookup, so every
        // referenced configured feature has to exist in it.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // RarityFilter with 16 tries about once every 16 chunks; HEIGHTMAP then puts the attempt
        // at surface height, and BiomeFilter drops it in biomes that do not list this feature.
        PlacementUtils.register(context, ModConfiguredFeatures.PLANT_PLACED_TABAK, configuredFeatures.getOrThrow(ModConfiguredFeatures.PLANT_CONFIGURED_TABAK),
                List.of(RarityFilter.onAverageOnceEvery(16), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));

        // Four attempts per chunk, and FULL_RANGE lets each pick any y in the world's height.
        PlacementUtils.register(context, ModConfiguredFeatures.PLANT_PLACED_CHERTOPOLOH, configuredFeatures.getOrThrow(ModConfiguredFeatures.PLANT_CONFIGURED_CHERTOPOLOH),
                List.of(CountPlacement.of(4), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome()));

        // Rarer than tabak, at roughly one attempt per 32 chunks, again placed on the surface
        // heightmap.
        PlacementUtils.register(context, ModConfiguredFeatures.PLANT_PLACED_BORSH_OVERWORLD, configuredFeatures.getOrThrow(ModConfiguredFeatures.PLANT_CONFIGURED_BORSH_OVERWORLD),
                List.of(RarityFilter.onAverageOnceEvery(32), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));

        // The nether variant uses two attempts per chunk at any height rather than the surface
        // heightmap.
        PlacementUtils.register(context, ModConfiguredFeatures.PLANT_PLACED_BORSH_NETHER, configuredFeatures.getOrThrow(ModConfiguredFeatures.PLANT_CONFIGURED_BORSH_NETHER),
                List.of(CountPlacement.of(2), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome()));

        // Twelve attempts per chunk, with y drawn uniformly between -64 and 80.
        PlacementUtils.register(context, OVERWORLD_CHERTITRA_ORE_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_CHERTITRA_ORE),
                List.of(CountPlacement.of(12), InSquarePlacement.spread(), HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(80)), BiomeFilter.biome()));

        // Ten attempts per chunk spread over the whole height of the level.
        PlacementUtils.register(context, NETHER_ZUKER_ORE_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_ZUKER_ORE),
                List.of(CountPlacement.of(10), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome()));
    }
}
