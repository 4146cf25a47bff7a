// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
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

    // Reads the two conditions the stand-in writes: block_state_property and survives_explosion.
    static LootItemCondition fromJson(JsonObject o) {
        return o.has("block") ? LootItemBlockStatePropertyCondition.fromJson(o) : ExplosionCondition.INSTANCE;
    }

    static boolean all(List<LootItemCondition> conditions, LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
