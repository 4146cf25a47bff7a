// Stand-in for Minecraft's net.minecraft.data.tags.BiomeTagsProvider.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public abstract class BiomeTagsProvider extends TagsProvider<Biome> {
    /**
     * modId is dropped here, while NeoForge passes it on to its tags provider.
     */
    public BiomeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, Registries.BIOME, lookupProvider);
    }

    protected TagAppender<ResourceKey<Biome>, Biome> tag(TagKey<Biome> tag) {
        return appender(tag, ResourceKey::location);
    }
}
