// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder: runs each added registry's bootstrap into a fresh registry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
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

    // Lookups see the registries built so far, then the given access, else an empty registry; unknown entries are
    // unbound references and unknown tags empty sets. The result holds only the built registries.
    public HolderLookup.Provider build(RegistryAccess access) {
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        Map<ResourceKey<?>, MappedRegistry<?>> others = new LinkedHashMap<>();
        for (Entry<?> entry : entries) {
            run(entry, built, others, access);
        }
        return HolderLookup.Provider.create(built.values().stream());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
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
                if (target == null) {
                    target = access.<S>lookup(registryKey).orElseGet(() -> (Registry<S>) others.computeIfAbsent(registryKey, k -> new MappedRegistry(k)));
                }
                Registry<S> source = target;
                return new HolderGetter<>() {
                    @Override
                    public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
                        // Nothing checks afterwards that these references got registered; the
                        // game's builder throws when a bootstrap leaves a looked-up entry unbound.
                        return Optional.of(source.get(key).orElseGet(() -> Holder.Reference.createStandAlone(source, key)));
                    }

                    @Override
                    public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
                        return Optional.of(source.getOrThrow(tag));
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
