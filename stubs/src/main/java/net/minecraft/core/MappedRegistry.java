// Stand-in for Minecraft's net.minecraft.core.MappedRegistry (the only Registry implementation here).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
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
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Holder.Reference<T>> intrusiveHolders = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Registers the value; an intrusive holder created for it before is bound and returned. */
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry " + this.key.location());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + this.key.location());
        Holder.Reference<T> ref = intrusiveHolders.remove(value);
        if (ref == null) ref = byKey.get(key);
        if (ref == null) ref = Holder.Reference.createStandAlone(this, key);
        ref.bindKey(key);
        ref.bindValue(value);
        byId.add(ref);
        byKey.put(key, ref);
        byLocation.put(key.location(), ref);
        byValue.put(value, ref);
        return ref;
    }

    /** Game-like intrusive holder (Block, Item, EntityType...): made at construction, bound when registered. */
    public Holder.Reference<T> createIntrusiveHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        if (ref != null) return ref;
        return intrusiveHolders.computeIfAbsent(value, v -> Holder.Reference.createIntrusive(this, v));
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public int getId(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? -1 : byId.indexOf(ref);
    }

    @Override
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    public T getValue(ResourceKey<T> key) {
        Holder.Reference<T> ref = byKey.get(key);
        return ref == null ? null : ref.value();
    }

    @Override
    public T getValue(ResourceLocation location) {
        Holder.Reference<T> ref = byLocation.get(location);
        return ref == null ? null : ref.value();
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceLocation location) {
        return Optional.ofNullable(byLocation.get(location));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byKey.get(key));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    /** As the game's bootstrap lookups: a tag asked for is created (empty) when unknown. */
    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        return getOrCreateTag(tag);
    }

    public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    /** Sets a tag's contents and the tag sets of its members' references. */
    public void bindTag(TagKey<T> tag, Collection<? extends Holder<T>> members) {
        HolderSet.Named<T> set = getOrCreateTag(tag);
        for (Holder<T> old : set) {
            if (old instanceof Holder.Reference<T> r) {
                Set<TagKey<T>> rest = r.tags().filter(t -> !t.equals(tag)).collect(Collectors.toSet());
                r.bindTags(rest);
            }
        }
        List<Holder<T>> list = new ArrayList<>(new LinkedHashSet<>(members));
        set.bind(list);
        for (Holder<T> h : list) {
            if (h instanceof Holder.Reference<T> r) r.addTag(tag);
        }
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        if (ref != null) return ref;
        ref = intrusiveHolders.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public boolean containsKey(ResourceLocation location) {
        return byLocation.containsKey(location);
    }

    @Override
    public boolean containsKey(ResourceKey<T> key) {
        return byKey.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return java.util.Collections.unmodifiableSet(byLocation.keySet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        byKey.forEach((k, r) -> map.put(k, r.value()));
        return map.entrySet();
    }

    @Override
    public int size() {
        return byKey.size();
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return new ArrayList<>(byId).stream();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.stream().map(Holder.Reference::value).toList().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
