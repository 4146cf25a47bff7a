// Stand-in for Minecraft's net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    // An intrusive holder made for the value before (Item, EntityType) is bound and returned.
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Registering a key or value again replaces the entry silently, and writes are never
        // frozen; the game's MappedRegistry throws for a duplicate key and for writes after
        // freezing.
        Holder.Reference<T> ref = byValue.computeIfAbsent(value, v -> new Holder.Reference<>(key, v));
        ref.bind(key, value);
        byKey.put(key, ref);
        return ref;
    }

    public Holder.Reference<T> createIntrusiveHolder(T value) {
        // Works for any registry here; the game's throws unless the registry was made with
        // intrusive holders.
        return byValue.computeIfAbsent(value, v -> new Holder.Reference<>(null, v));
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null || ref.key() == null ? null : ref.key().location();
    }

    @Override
    public T getValue(ResourceKey<T> key) {
        Holder.Reference<T> ref = byKey.get(key);
        return ref == null ? null : ref.value();
    }

    @Override
    public T getValue(ResourceLocation location) {
        return getValue(ResourceKey.create(key, location));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceLocation location) {
        return get(ResourceKey.create(key, location));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byKey.get(key));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    // As the game's bootstrap lookups: a tag asked for is created (empty) when unknown.
    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    // Sets a tag's contents and the tag sets of its members' references.
    public void bindTag(TagKey<T> tag, List<Holder<T>> members) {
        HolderSet.Named<T> set = getOrThrow(tag);
        for (Holder<T> old : set) {
            if (old instanceof Holder.Reference<T> r) {
                r.tags.remove(tag);
            }
        }
        set.bind(members);
        for (Holder<T> h : members) {
            if (h instanceof Holder.Reference<T> r) {
                r.tags.add(tag);
            }
        }
    }

    @Override
    public boolean containsKey(ResourceLocation location) {
        return byKey.containsKey(ResourceKey.create(key, location));
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byKey.keySet().stream().map(ResourceKey::location).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return new ArrayList<>(byKey.values()).stream();
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }
}
