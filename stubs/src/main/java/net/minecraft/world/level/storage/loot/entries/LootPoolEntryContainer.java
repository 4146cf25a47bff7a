// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    protected final boolean canRun(LootContext context) {
        for (LootItemCondition c : conditions) {
            if (!c.test(context)) return false;
        }
        return true;
    }

    /** Stand-in for expand(): the entry's weight when it can run here, else 0. */
    public abstract int getWeight(LootContext context);

    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    /** Stand-in: the JSON form the game writes. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (!conditions.isEmpty()) {
            JsonArray arr = new JsonArray();
            conditions.forEach(c -> arr.add(c.toJson()));
            o.add("conditions", arr);
        }
        return o;
    }

    public static LootPoolEntryContainer fromJson(JsonObject o) {
        String type = o.get("type").getAsString();
        if (type.equals("minecraft:item")) return LootItem.readJson(o);
        throw new IllegalArgumentException("Unknown loot entry " + type);
    }

    protected static List<LootItemCondition> conditionsFromJson(JsonObject o) {
        List<LootItemCondition> list = new ArrayList<>();
        if (o.has("conditions")) {
            for (JsonElement e : o.getAsJsonArray("conditions")) list.add(LootItemCondition.fromJson(e.getAsJsonObject()));
        }
        return list;
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        protected List<LootItemCondition> getConditions() {
            return List.copyOf(conditions);
        }

        public abstract LootPoolEntryContainer build();
    }
}
