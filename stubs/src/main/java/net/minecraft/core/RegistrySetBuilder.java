// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder: runs each added registry's bootstrap into a fresh registry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<? extends ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return entries.stream().map(Entry::key).toList();
    }

    /**
     * Runs the bootstraps in order. Lookups see the registries built so far, then the given access; anything else is an
     * empty registry, whose unknown entries are unbound references and whose unknown tags are empty named sets.
     * The result lists only the built registries.
     */
    public HolderLookup.Provider build(RegistryAccess registryAccess) {
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        Map<ResourceKey<?>, MappedRegistry<?>> others = new LinkedHashMap<>();
        for (Entry<?> entry : entries) run(entry, built, others, registryAccess);
        List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>(built.values());
        return HolderLookup.Provider.create(lookups.stream());
    }

    @SuppressWarnings("unchecked")
    private static <T> void run(Entry<T> entry, Map<ResourceKey<?>, MappedRegistry<?>> built, Map<ResourceKey<?>, MappedRegistry<?>> others,
                                RegistryAccess access) {
        MappedRegistry<T> registry = (MappedRegistry<T>) built.computeIfAbsent(entry.key(), k -> new MappedRegistry<>(entry.key()));
        entry.bootstrap().run(new BootstrapContext<T>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                return registry.register(key, value);
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                Registry<S> target = (Registry<S>) built.get(registryKey);
                if (target == null) target = access.<S>lookup(registryKey).orElse(null);
                if (target == null) {
                    target = (Registry<S>) others.computeIfAbsent(registryKey, k -> new MappedRegistry<>((ResourceKey<? extends Registry<S>>) registryKey));
                }
                Registry<S> source = target;
                return new HolderGetter<>() {
                    @Override
                    public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
                        return Optional.of(source.get(key).orElseGet(() -> Holder.Reference.createStandAlone(source, key)));
                    }

                    @Override
                    public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
                        Optional<HolderSet.Named<S>> set = source.get(tag);
                        if (set.isPresent()) return set;
                        return Optional.of(source instanceof MappedRegistry<S> m ? m.getOrCreateTag(tag) : new HolderSet.Named<>(tag));
                    }
                };
            }
        });
    }


    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    }
}
