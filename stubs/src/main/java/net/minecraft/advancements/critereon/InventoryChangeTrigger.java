// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger implements CriterionTrigger<InventoryChangeTrigger.TriggerInstance> {

    /** Called where the game calls it: when a slot of the player's inventory changes. */
    public void trigger(ServerPlayer player, Inventory inventory, ItemStack stack) {
        player.getAdvancements().trigger(this, instance -> instance.matches(inventory));
    }

    @Override
    public TriggerInstance fromJson(JsonObject conditions) {
        List<Item> items = new ArrayList<>();
        if (conditions.has("items")) {
            for (JsonElement e : conditions.getAsJsonArray("items")) {
                String id = e.getAsJsonObject().get("items").getAsString();
                items.add(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(id)));
            }
        }
        return new TriggerInstance(List.copyOf(items));
    }

    /** Each listed item is somewhere in the inventory. */
    public record TriggerInstance(List<Item> items) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            List<Item> list = new ArrayList<>();
            for (ItemLike i : items) list.add(i.asItem());
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(List.copyOf(list)));
        }

        public boolean matches(Inventory inventory) {
            for (Item item : items) {
                boolean found = false;
                for (int i = 0; i < inventory.getContainerSize() && !found; i++) {
                    found = inventory.getItem(i).is(item);
                }
                if (!found) return false;
            }
            return true;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            JsonArray arr = new JsonArray();
            for (Item item : items) {
                JsonObject p = new JsonObject();
                p.addProperty("items", String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
                arr.add(p);
            }
            o.add("items", arr);
            return o;
        }
    }
}
