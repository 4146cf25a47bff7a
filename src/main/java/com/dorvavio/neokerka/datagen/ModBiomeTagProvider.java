/*
 * Generates one biome tag, borshevik_biome_tag, that covers every overworld and nether biome by
 * including the vanilla tags for both.
 */
package com.dorvavio.neokerka.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class ModBiomeTagProvider extends BiomeTagsProvider {


    public ModBiomeTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider) {
        super(pOutput, pLookupProvider, "neokerka");
    }


    /**
     * The key is static, so it exists without a provider instance; which biomes belong to it comes
     * only from the generated tag file.
     */
    public static final TagKey<Biome> BORSHEVIK_BIOME_TAG = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("neokerka", "borshevik_biome_tag"));

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Adding tags rather than single biomes keeps membership in step with whatever those two
        // tags contain when the pack loads.
        tag(BORSHEVIK_BIOME_TAG)
                .addTag(BiomeTags.IS_OVERWORLD)
                .addTag(BiomeTags.IS_NETHER);
    }
}
