// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem (the only pool entry kind the stand-in has).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public int getWeight(LootContext context) {
        // The weight ignores luck and quality, unlike the game, which adds quality times luck
        // before flooring at zero.
        return LootItemCondition.all(conditions, context) ? weight : 0;
    }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction f : functions) stack = f.apply(stack, context);
        output.accept(stack);
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:item");
        o.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString());
        DataProvider.putList(o, "conditions", conditions, LootItemCondition::toJson);
        if (weight != 1) o.addProperty("weight", weight);
        DataProvider.putList(o, "functions", functions, LootItemFunction::toJson);
        return o;
    }

    public static LootItem fromJson(JsonObject o) {
        return new LootItem(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(o.get("name").getAsString())),
                o.has("weight") ? o.get("weight").getAsInt() : 1, DataProvider.readList(o, "conditions", LootItemCondition::fromJson), DataProvider.readList(o, "functions", LootItemFunction::fromJson));
    }

    public static class Builder {
        private final Item item;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private int weight = 1;

        Builder(Item item) {
            this.item = item;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public LootItem build() {
            return new LootItem(item, weight, conditions, functions);
        }
    }
}
