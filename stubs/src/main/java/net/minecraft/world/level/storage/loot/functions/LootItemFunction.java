// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;

public interface LootItemFunction extends LootContextUser, BiFunction<ItemStack, LootContext, ItemStack> {

    /** Stand-in: the JSON form the game writes ({"function": <id>, ...}). */
    JsonObject toJson();

    /** Stand-in: reads the functions the stand-in's data generator writes. */
    static LootItemFunction fromJson(JsonObject o) {
        String type = o.get("function").getAsString();
        return switch (type) {
            case "minecraft:set_count" -> SetItemCountFunction.fromJson(o);
            case "minecraft:explosion_decay" -> ApplyExplosionDecay.fromJson(o);
            default -> throw new IllegalArgumentException("Unknown loot function " + type);
        };
    }

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
