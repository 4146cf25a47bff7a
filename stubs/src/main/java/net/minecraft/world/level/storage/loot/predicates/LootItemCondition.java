// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;

public interface LootItemCondition extends LootContextUser, Predicate<LootContext> {
    LootItemConditionType getType();

    /** Stand-in: the JSON form, {"condition": <type id>, ...fields of the type's codec}. */
    default JsonObject toJson() {
        JsonObject o = new JsonObject();
        ResourceLocation id = BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(getType());
        o.addProperty("condition", String.valueOf(id));
        LootItemConditionType.encodeFields(this, o);
        return o;
    }

    /** Stand-in: reads the conditions the stand-in's data generator writes. */
    static LootItemCondition fromJson(JsonObject o) {
        String type = o.get("condition").getAsString();
        return switch (type) {
            case "minecraft:block_state_property" -> LootItemBlockStatePropertyCondition.fromJson(o);
            case "minecraft:survives_explosion" -> ExplosionCondition.survivesExplosion().build();
            default -> LootItemConditionType.decode(ResourceLocation.parse(type), o);
        };
    }

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
