// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Lacks the game's getType, so functions carry no registered type here.
 */
public interface LootItemFunction extends LootContextUser, BiFunction<ItemStack, LootContext, ItemStack> {
    JsonObject toJson();

    // Reads the two functions the stand-in writes, by id: set_count and explosion_decay.
    static LootItemFunction fromJson(JsonObject o) {
        List<LootItemCondition> conditions = DataProvider.readList(o, "conditions", LootItemCondition::fromJson);
        return switch (o.get("function").getAsString()) {
            case "minecraft:set_count" -> new SetItemCountFunction(conditions, NumberProvider.fromJson(o.get("count")));
            case "minecraft:explosion_decay" -> new ApplyExplosionDecay(conditions);
            default -> throw new IllegalArgumentException("Unknown loot function " + o.get("function").getAsString());
        };
    }

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
