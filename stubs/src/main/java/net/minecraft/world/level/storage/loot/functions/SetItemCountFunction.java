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

    SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value) {
        super("minecraft:set_count", predicates);
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder setCount(NumberProvider value) {
        return new Builder(conditions -> new SetItemCountFunction(conditions, value));
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        stack.setCount(Math.max(0, value.getInt(context)));
        return stack;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = super.toJson();
        o.add("count", value.toJson());
        // Always false: this stub has no adding mode, which the game's set_count supports.
        o.addProperty("add", false);
        return o;
    }
}
