// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;
    private final boolean add;

    private SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value, boolean add) {
        super(predicates);
        this.value = value;
        this.add = add;
    }

    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value) {
        return simpleBuilder(conditions -> new SetItemCountFunction(conditions, value, false));
    }

    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value, boolean add) {
        return simpleBuilder(conditions -> new SetItemCountFunction(conditions, value, add));
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        int base = add ? stack.getCount() : 0;
        stack.setCount(Math.max(0, Math.min(base + value.getInt(context), stack.getMaxStackSize())));
        return stack;
    }

    @Override
    protected String typeId() {
        return "minecraft:set_count";
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = super.toJson();
        o.add("count", value.toJson());
        o.addProperty("add", add);
        return o;
    }

    static SetItemCountFunction fromJson(JsonObject o) {
        return new SetItemCountFunction(conditionsFromJson(o), NumberProvider.fromJson(o.get("count")),
                o.has("add") && o.get("add").getAsBoolean());
    }
}
