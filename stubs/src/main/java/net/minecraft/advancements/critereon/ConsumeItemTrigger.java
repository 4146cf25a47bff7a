// Stand-in for Minecraft's net.minecraft.advancements.critereon.ConsumeItemTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ConsumeItemTrigger implements CriterionTrigger<ConsumeItemTrigger.TriggerInstance> {
    @Override
    public TriggerInstance fromJson(JsonObject conditions) {
        return new TriggerInstance(item(conditions.getAsJsonObject("item")));
    }

    public void trigger(ServerPlayer player, ItemStack stack) {
        // Only the stack's item is compared; the game's instance can also test count and
        // components through its item predicate, and can carry a player condition, none of which
        // this stub has.
        trigger(player, instance -> stack.is(instance.item()));
    }

    // An item predicate as the game writes it: {"items": id}.
    static JsonObject itemJson(Item item) {
        JsonObject o = new JsonObject();
        o.addProperty("items", BuiltInRegistries.ITEM.getKey(item).toString());
        return o;
    }

    static Item item(JsonObject predicate) {
        return BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(predicate.get("items").getAsString()));
    }

    public record TriggerInstance(Item item) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> usedItem(ItemLike item) {
            return CriteriaTriggers.CONSUME_ITEM.createCriterion(new TriggerInstance(item.asItem()));
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.add("item", itemJson(item));
            return o;
        }
    }
}
