// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /** A reference is written as its id, an inline (direct) feature as its object; an id reads back as an unbound reference by key. */
    public static final Codec<Holder<PlacedFeature>> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(Holder<PlacedFeature> input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(fromJson(ops, holderJson(input)));
        }

        @Override
        public <T> DataResult<Pair<Holder<PlacedFeature>, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(
                    Holder.Reference.createStandAlone(null, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.parse(s))), ops.empty()));
        }
    };
    public static final Codec<HolderSet<PlacedFeature>> LIST_CODEC = CODEC.listOf().xmap(HolderSet::direct, set -> set.stream().toList());

    /** Stand-in: the JSON form the game writes. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("feature", feature.unwrapKey().<JsonElement>map(k -> new JsonPrimitive(k.location().toString()))
                .orElseGet(() -> feature.value().toJson()));
        JsonArray arr = new JsonArray();
        placement.forEach(p -> arr.add(p.toJson()));
        o.add("placement", arr);
        return o;
    }

    public static JsonElement holderJson(Holder<PlacedFeature> holder) {
        Optional<ResourceKey<PlacedFeature>> key = holder.unwrapKey();
        return key.<JsonElement>map(k -> new JsonPrimitive(k.location().toString())).orElseGet(() -> holder.value().toJson());
    }

    /** Stand-in helper: a Gson tree in another DynamicOps form. */
    public static <T> T fromJson(DynamicOps<T> ops, JsonElement json) {
        if (json == null || json.isJsonNull()) return ops.empty();
        if (json.isJsonArray()) {
            return ops.createList(json.getAsJsonArray().asList().stream().map(e -> fromJson(ops, e)));
        }
        if (json.isJsonObject()) {
            Map<T, T> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(ops.createString(e.getKey()), fromJson(ops, e.getValue())));
            return ops.createMap(map);
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return ops.createBoolean(p.getAsBoolean());
        if (p.isNumber()) return ops.createNumeric(p.getAsNumber());
        return ops.createString(p.getAsString());
    }
}
