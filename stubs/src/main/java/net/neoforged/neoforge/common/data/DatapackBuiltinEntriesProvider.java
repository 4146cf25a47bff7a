// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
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

/** Runs the builder's bootstraps and writes each entry of the given namespaces to data/<ns>/<registry dir>/<path>.json. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;
    private final CompletableFuture<HolderLookup.Provider> fullRegistries;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
        this.fullRegistries = registries.thenApply(lookup -> datapackEntriesBuilder.build(
                lookup instanceof RegistryAccess access ? access : RegistryAccess.EMPTY));
    }


    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return fullRegistries.thenCompose(lookup -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            for (ResourceKey<? extends Registry<?>> registryKey : datapackEntriesBuilder.getEntryKeys()) {
                PackOutput.PathProvider path = output.createRegistryElementsPathProvider(registryKey);
                lookup.lookupOrThrow(registryKey).listElements().forEach(ref -> {
                    if (modIds.contains(ref.key().location().getNamespace())) {
                        writes.add(DataProvider.saveStable(cache, toJson(ref), path.json(ref.key().location())));
                    }
                });
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    static JsonElement toJson(Holder.Reference<?> ref) {
        Object value = ref.value();
        if (value instanceof ConfiguredFeature<?, ?> f) return f.toJson();
        if (value instanceof PlacedFeature f) return f.toJson();
        if (value instanceof BiomeModifier m) return m.toJson();
        throw new IllegalStateException("No JSON form for " + ref.key());
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
