// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;

public interface LootItemCondition extends LootContextUser, Predicate<LootContext> {
    LootItemConditionType getType();

    // Stand-in: {"condition": <type id>}; the game's conditions below write their fields too.
    default JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", String.valueOf(BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(getType())));
        return o;
    }

    // Reads a condition by its id: the two vanilla ones the stand-in writes, else a registered type through its codec.
    static LootItemCondition fromJson(JsonObject o) {
        String id = o.get("condition").getAsString();
        if (id.equals("minecraft:block_state_property")) return LootItemBlockStatePropertyCondition.fromJson(o);
        if (id.equals("minecraft:survives_explosion")) return ExplosionCondition.INSTANCE;
        LootItemConditionType type = BuiltInRegistries.LOOT_CONDITION_TYPE.getValue(ResourceLocation.parse(id));
        if (type == null) throw new IllegalArgumentException("Unknown loot condition " + id);
        return type.codec().codec().parse(JsonOps.INSTANCE, o).getOrThrow();
    }

    static boolean all(List<LootItemCondition> conditions, LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
