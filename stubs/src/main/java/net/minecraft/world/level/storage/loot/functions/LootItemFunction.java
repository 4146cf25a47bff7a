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

public interface LootItemFunction extends LootContextUser, BiFunction<ItemStack, LootContext, ItemStack> {
    JsonObject toJson();

    // Reads the two functions the stand-in writes: set_count and explosion_decay.
    static LootItemFunction fromJson(JsonObject o) {
        List<LootItemCondition> conditions = DataProvider.readList(o, "conditions", LootItemCondition::fromJson);
        return o.has("count") ? new SetItemCountFunction(conditions, NumberProvider.fromJson(o.get("count"))) : new ApplyExplosionDecay(conditions);
    }

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
