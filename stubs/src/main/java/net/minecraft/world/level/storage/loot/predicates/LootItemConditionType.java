// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemConditionType.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record LootItemConditionType(MapCodec<? extends LootItemCondition> codec) {

    /** Stand-in: adds the condition's codec fields to the JSON object. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void encodeFields(LootItemCondition condition, JsonObject into) {
        LootItemConditionType type = condition.getType();
        if (type == null || type.codec() == null) return;
        Codec codec = type.codec().codec();
        JsonElement fields = (JsonElement) codec.encodeStart(JsonOps.INSTANCE, condition).getOrThrow();
        if (fields.isJsonObject()) fields.getAsJsonObject().entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    /** Stand-in: a registered condition type read back from JSON with its codec. */
    static LootItemCondition decode(ResourceLocation id, JsonObject o) {
        LootItemConditionType type = BuiltInRegistries.LOOT_CONDITION_TYPE.getValue(id);
        if (type == null) throw new IllegalArgumentException("Unknown loot condition " + id);
        JsonObject fields = o.deepCopy();
        fields.remove("condition");
        return type.codec().codec().parse(JsonOps.INSTANCE, fields).getOrThrow();
    }
}
