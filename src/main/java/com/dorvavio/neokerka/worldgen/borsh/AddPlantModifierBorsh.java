/*
 * Adds the held placed feature to the vegetal decoration step of each biome in the held set, and
 * names the registered codec that lets this modifier be read from data.
 */
package com.dorvavio.neokerka.worldgen.borsh;

import com.dorvavio.neokerka.worldgen.ModBiomeModifiers;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public record AddPlantModifierBorsh(HolderSet<Biome> biomes, Holder<PlacedFeature> feature) implements BiomeModifier {
    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // modify runs once per phase, so checking ADD keeps the feature from being added again in
        // later phases; biomes outside the set are left unchanged.
        if (phase == Phase.ADD && biomes.contains(biome)) {
            builder.getGenerationSettings().addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, feature);
        }
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return ModBiomeModifiers.ADD_PLANT_BORSH.get();
    }
}
