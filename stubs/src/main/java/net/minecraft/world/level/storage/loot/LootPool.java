// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(NumberProvider rolls, List<LootItem> entries, List<LootItemCondition> conditions) {

    public static Builder lootPool() {
        return new Builder();
    }

    // Each roll picks one entry that can run, by weight.
    void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!LootItemCondition.all(conditions, context)) return;
        for (int n = rolls.getInt(context); n > 0; n--) {
            int[] weights = new int[entries.size()];
            int total = 0;
            for (int i = 0; i < weights.length; i++) total += weights[i] = entries.get(i).getWeight(context);
            if (total == 0) continue;
            int pick = context.getRandom().nextInt(total);
            int i = 0;
            while ((pick -= weights[i]) >= 0) i++;
            entries.get(i).createItemStack(output, context);
        }
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("rolls", rolls.toJson());
        // This stub always writes zero bonus rolls and never writes pool functions, while the
        // game's pools carry luck-based bonus rolls and their own functions.
        o.addProperty("bonus_rolls", 0.0F);
        DataProvider.putList(o, "entries", entries, LootItem::toJson);
        DataProvider.putList(o, "conditions", conditions, LootItemCondition::toJson);
        return o;
    }

    static LootPool fromJson(JsonObject o) {
        return new LootPool(NumberProvider.fromJson(o.get("rolls")), DataProvider.readList(o, "entries", LootItem::fromJson),
                DataProvider.readList(o, "conditions", LootItemCondition::fromJson));
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, entries, conditions);
        }
    }
}
