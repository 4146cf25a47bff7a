// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    private final String type;
    private final List<LootItemCondition> predicates;

    LootItemConditionalFunction(String type, List<LootItemCondition> predicates) {
        this.type = type;
        this.predicates = predicates;
    }

    protected abstract ItemStack run(ItemStack stack, LootContext context);

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        return LootItemCondition.all(predicates, context) ? run(stack, context) : stack;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("function", type);
        DataProvider.putList(o, "conditions", predicates, LootItemCondition::toJson);
        return o;
    }

    public static class Builder implements LootItemFunction.Builder {
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final Function<List<LootItemCondition>, LootItemFunction> constructor;

        Builder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public LootItemFunction build() {
            return constructor.apply(conditions);
        }
    }
}
