// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    protected abstract void createItemStack0(Consumer<ItemStack> output, LootContext context);

    @Override
    public int getWeight(LootContext context) {
        return canRun(context) ? Math.max(0, weight) : 0;
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        createItemStack0(stack -> {
            ItemStack s = stack;
            for (LootItemFunction f : functions) s = f.apply(s, context);
            output.accept(s);
        }, context);
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = super.toJson();
        if (weight != 1) o.addProperty("weight", weight);
        if (quality != 0) o.addProperty("quality", quality);
        if (!functions.isEmpty()) {
            JsonArray arr = new JsonArray();
            functions.forEach(f -> arr.add(f.toJson()));
            o.add("functions", arr);
        }
        return o;
    }

    protected static List<LootItemFunction> functionsFromJson(JsonObject o) {
        List<LootItemFunction> list = new ArrayList<>();
        if (o.has("functions")) {
            for (JsonElement e : o.getAsJsonArray("functions")) list.add(LootItemFunction.fromJson(e.getAsJsonObject()));
        }
        return list;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        private final List<LootItemFunction> functions = new ArrayList<>();
        protected int weight = 1;
        protected int quality = 0;

        public T apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }


        protected List<LootItemFunction> getFunctions() {
            return List.copyOf(functions);
        }
    }
}
