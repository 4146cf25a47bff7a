// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;

    LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions,
             NumberProvider rolls, NumberProvider bonusRolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public List<LootPoolEntryContainer> getEntries() {
        return entries;
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition c : conditions) {
            if (!c.test(context)) return;
        }
        Consumer<ItemStack> out = stack -> {
            ItemStack s = stack;
            for (LootItemFunction f : functions) s = f.apply(s, context);
            output.accept(s);
        };
        int n = rolls.getInt(context) + (int) Math.floor(bonusRolls.getFloat(context) * context.getLuck());
        for (int i = 0; i < n; i++) addRandomItem(out, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolEntryContainer> usable = new ArrayList<>();
        List<Integer> weights = new ArrayList<>();
        int total = 0;
        for (LootPoolEntryContainer e : entries) {
            int w = e.getWeight(context);
            if (w > 0) {
                usable.add(e);
                weights.add(w);
                total += w;
            }
        }
        if (usable.isEmpty()) return;
        if (usable.size() == 1) {
            usable.get(0).createItemStack(output, context);
            return;
        }
        int pick = context.getRandom().nextInt(total);
        for (int i = 0; i < usable.size(); i++) {
            pick -= weights.get(i);
            if (pick < 0) {
                usable.get(i).createItemStack(output, context);
                return;
            }
        }
    }

    /** Stand-in: the JSON form the game writes. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("rolls", rolls.toJson());
        o.add("bonus_rolls", bonusRolls.toJson());
        JsonArray arr = new JsonArray();
        entries.forEach(e -> arr.add(e.toJson()));
        o.add("entries", arr);
        if (!conditions.isEmpty()) {
            JsonArray c = new JsonArray();
            conditions.forEach(x -> c.add(x.toJson()));
            o.add("conditions", c);
        }
        if (!functions.isEmpty()) {
            JsonArray f = new JsonArray();
            functions.forEach(x -> f.add(x.toJson()));
            o.add("functions", f);
        }
        return o;
    }

    public static LootPool fromJson(JsonObject o) {
        List<LootPoolEntryContainer> entries = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("entries")) entries.add(LootPoolEntryContainer.fromJson(e.getAsJsonObject()));
        List<LootItemCondition> conditions = new ArrayList<>();
        if (o.has("conditions")) for (JsonElement e : o.getAsJsonArray("conditions")) conditions.add(LootItemCondition.fromJson(e.getAsJsonObject()));
        List<LootItemFunction> functions = new ArrayList<>();
        if (o.has("functions")) for (JsonElement e : o.getAsJsonArray("functions")) functions.add(LootItemFunction.fromJson(e.getAsJsonObject()));
        return new LootPool(entries, conditions, functions, NumberProvider.fromJson(o.get("rolls")),
                o.has("bonus_rolls") ? NumberProvider.fromJson(o.get("bonus_rolls")) : ConstantValue.exactly(0));
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }


        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls, bonusRolls);
        }
    }
}
