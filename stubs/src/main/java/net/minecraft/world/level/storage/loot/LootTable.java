// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, Optional.empty(), List.of(), List.of());

    private final ContextKeySet paramSet;
    private final Optional<ResourceLocation> randomSequence;
    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;

    LootTable(ContextKeySet paramSet, Optional<ResourceLocation> randomSequence, List<LootPool> pools, List<LootItemFunction> functions) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = pools;
        this.functions = functions;
    }

    private static final java.util.Map<ResourceKey<LootTable>, LootTable> LOADED = new java.util.HashMap<>();

    /** Stand-in for the server's reloadable loot tables: data/<ns>/loot_table/<path>.json on the classpath, else EMPTY. */
    public static LootTable load(ResourceKey<LootTable> key) {
        return LOADED.computeIfAbsent(key, k -> {
            String path = "data/" + k.location().getNamespace() + "/loot_table/" + k.location().getPath() + ".json";
            java.io.InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path);
            if (in == null) return EMPTY;
            try (java.io.Reader r = new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
                return fromJson(com.google.gson.JsonParser.parseReader(r).getAsJsonObject());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    public static Builder lootTable() {
        return new Builder();
    }



    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        Consumer<ItemStack> out = stack -> {
            ItemStack s = stack;
            for (LootItemFunction f : functions) s = f.apply(s, context);
            if (!s.isEmpty()) output.accept(s);
        };
        for (LootPool pool : pools) pool.addRandomItems(out, context);
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> list = new ArrayList<>();
        getRandomItems(new LootContext.Builder(params).create(Optional.empty()), list::add);
        return list;
    }

    public List<ItemStack> getRandomItems(LootParams params, long seed) {
        List<ItemStack> list = new ArrayList<>();
        getRandomItems(new LootContext.Builder(params).withOptionalRandomSeed(seed).create(Optional.empty()), list::add);
        return list;
    }

    /** Stand-in: the JSON form the game writes. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        ResourceLocation type = LootContextParamSets.getKey(paramSet);
        if (type != null) o.addProperty("type", type.toString());
        if (!pools.isEmpty()) {
            JsonArray arr = new JsonArray();
            pools.forEach(p -> arr.add(p.toJson()));
            o.add("pools", arr);
        }
        if (!functions.isEmpty()) {
            JsonArray arr = new JsonArray();
            functions.forEach(f -> arr.add(f.toJson()));
            o.add("functions", arr);
        }
        randomSequence.ifPresent(r -> o.addProperty("random_sequence", r.toString()));
        return o;
    }

    public static LootTable fromJson(JsonObject o) {
        ContextKeySet set = o.has("type") ? LootContextParamSets.byKey(ResourceLocation.parse(o.get("type").getAsString())) : null;
        List<LootPool> pools = new ArrayList<>();
        if (o.has("pools")) for (JsonElement e : o.getAsJsonArray("pools")) pools.add(LootPool.fromJson(e.getAsJsonObject()));
        List<LootItemFunction> functions = new ArrayList<>();
        if (o.has("functions")) for (JsonElement e : o.getAsJsonArray("functions")) functions.add(LootItemFunction.fromJson(e.getAsJsonObject()));
        Optional<ResourceLocation> seq = o.has("random_sequence") ? Optional.of(ResourceLocation.parse(o.get("random_sequence").getAsString())) : Optional.empty();
        return new LootTable(set != null ? set : LootContextParamSets.EMPTY, seq, pools, functions);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private ContextKeySet paramSet = LootContextParamSets.EMPTY;
        private Optional<ResourceLocation> randomSequence = Optional.empty();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(ContextKeySet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder setRandomSequence(ResourceLocation randomSequence) {
            this.randomSequence = Optional.of(randomSequence);
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(paramSet, randomSequence, List.copyOf(pools), List.copyOf(functions));
        }
    }
}
