// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

// type: the parameter set's name, as written ("minecraft:block").
public record LootTable(String type, String randomSequence, List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable(null, null, List.of());
    private static final Map<ResourceKey<LootTable>, LootTable> LOADED = new HashMap<>();

    // Stand-in for the server's loot tables: data/<ns>/loot_table/<path>.json on the classpath, else EMPTY.
    public static LootTable load(ResourceKey<LootTable> key) {
        return LOADED.computeIfAbsent(key, k -> {
            InputStream in = LootTable.class.getClassLoader().getResourceAsStream("data/" + k.location().getNamespace() + "/loot_table/" + k.location().getPath() + ".json");
            return in == null ? EMPTY : fromJson(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        });
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        // No sequence is passed, so the table's random sequence never steers the rolls, unlike the
        // game.
        LootContext context = new LootContext.Builder(params).create(Optional.empty());
        List<ItemStack> list = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(stack -> {
            // Stacks are kept whole; the game splits stacks above their maximum size and also
            // applies table-level functions.
            if (!stack.isEmpty()) list.add(stack);
        }, context);
        return list;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        DataProvider.putList(o, "pools", pools, LootPool::toJson);
        o.addProperty("random_sequence", randomSequence);
        return o;
    }

    static LootTable fromJson(JsonObject o) {
        return new LootTable(o.get("type").getAsString(), o.get("random_sequence").getAsString(),
                DataProvider.readList(o, "pools", LootPool::fromJson));
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private String type;
        private String randomSequence;

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(ContextKeySet paramSet) {
            type = LootContextParamSets.getKey(paramSet);
            return this;
        }

        public Builder setRandomSequence(ResourceLocation randomSequence) {
            this.randomSequence = randomSequence.toString();
            return this;
        }

        public LootTable build() {
            return new LootTable(type, randomSequence, pools);
        }
    }
}
