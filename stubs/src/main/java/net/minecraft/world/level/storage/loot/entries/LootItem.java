// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    private final Holder<Item> item;

    private LootItem(Holder<Item> item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, quality, conditions, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new ItemBuilder(BuiltInRegistries.ITEM.wrapAsHolder(item.asItem()));
    }

    public Holder<Item> item() {
        return item;
    }

    @Override
    protected void createItemStack0(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item.value()));
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:item");
        o.addProperty("name", String.valueOf(BuiltInRegistries.ITEM.getKey(item.value())));
        super.toJson().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static LootItem readJson(JsonObject o) {
        Item item = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(o.get("name").getAsString()));
        return new LootItem(BuiltInRegistries.ITEM.wrapAsHolder(item),
                o.has("weight") ? o.get("weight").getAsInt() : 1, o.has("quality") ? o.get("quality").getAsInt() : 0,
                conditionsFromJson(o), functionsFromJson(o));
    }

    static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Holder<Item> item;

        ItemBuilder(Holder<Item> item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(item, weight, quality, getConditions(), getFunctions());
        }
    }
}
