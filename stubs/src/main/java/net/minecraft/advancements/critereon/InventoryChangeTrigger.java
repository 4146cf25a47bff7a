// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger implements CriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    @Override
    public TriggerInstance fromJson(JsonObject conditions) {
        return new TriggerInstance(DataProvider.readList(conditions, "items", ConsumeItemTrigger::item));
    }

    public void trigger(ServerPlayer player, Inventory inventory) {
        // Tests only that each listed item has a count above zero; the game's instance also
        // carries slot-count and player conditions, which this stub lacks.
        trigger(player, instance -> instance.items().stream().allMatch(item -> inventory.countItem(item) > 0));
    }

    // Each listed item is somewhere in the inventory.
    public record TriggerInstance(List<Item> items) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(Stream.of(items).map(ItemLike::asItem).toList()));
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            DataProvider.putList(o, "items", items, ConsumeItemTrigger::itemJson);
            return o;
        }
    }
}
