// Stand-in for Minecraft's net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }

    // The built-in registries, then its own.
    Stream<Registry<?>> registries();

    interface Frozen extends RegistryAccess {
    }

    // Its own (data-driven) registries first, then the built-in ones from BuiltInRegistries.REGISTRY.
    class ImmutableRegistryAccess implements Frozen {
        private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
            registries.forEach(r -> this.registries.put(r.key(), r));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
            Registry<?> r = registries.get(registryKey);
            // Falling back to BuiltInRegistries.REGISTRY differs from the game's
            // ImmutableRegistryAccess, which looks only in the registries it was given.
            return Optional.ofNullable((Registry<E>) (r != null ? r : BuiltInRegistries.REGISTRY.getValue(registryKey.location())));
        }

        @Override
        public Stream<Registry<?>> registries() {
            return Stream.concat(BuiltInRegistries.REGISTRY.stream(), registries.values().stream());
        }
    }
}
