// Stand-in for Minecraft's net.minecraft.data.tags.KeyTagProvider (tags written by element keys).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class KeyTagProvider<T> extends TagsProvider<T> {
    protected KeyTagProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                             CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, registryKey, lookupProvider, modId);
    }

    @SuppressWarnings("unchecked")
    protected TagAppender<ResourceKey<T>, T> tag(TagKey<T> tag) {
        return (TagAppender<ResourceKey<T>, T>) builders.computeIfAbsent(tag, t -> new TagAppender<ResourceKey<T>, T>(ResourceKey::location));
    }
}
