// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;

// Runs the builder's bootstraps and writes each entry of the given namespaces to data/<ns>/<registry dir>/<path>.json.
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Blocks on join and writes everything before returning, whereas NeoForge's provider
        // chains the work asynchronously.
        HolderLookup.Provider lookup = builder.build((RegistryAccess) registries.join());
        for (ResourceKey<? extends Registry<?>> registryKey : builder.getEntryKeys()) {
            PackOutput.PathProvider path = output.createRegistryElementsPathProvider(registryKey);
            // Values other than configured and placed features are cast to BiomeModifier, unlike
            // NeoForge, which encodes every registry's values with that registry's codec.
            lookup.lookupOrThrow(registryKey).listElements().filter(ref -> modIds.contains(ref.key().location().getNamespace())).forEach(ref ->
                    DataProvider.saveStable(cache, ref.value() instanceof ConfiguredFeature<?, ?> f ? f.toJson()
                            : ref.value() instanceof PlacedFeature f ? f.toJson() : ((BiomeModifier) ref.value()).toJson(), path.json(ref.key().location())).join());
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
