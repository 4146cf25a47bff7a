// Stand-in for Minecraft's net.minecraft.advancements.critereon.ConsumeItemTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.Optional;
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

    /** Called where the game calls it: a player finished using (eating, drinking) the stack. */
    public void trigger(ServerPlayer player, ItemStack stack) {
        player.getAdvancements().trigger(this, instance -> instance.matches(stack));
    }

    @Override
    public TriggerInstance fromJson(JsonObject conditions) {
        if (conditions.has("item")) {
            String id = conditions.getAsJsonObject("item").get("items").getAsString();
            return new TriggerInstance(Optional.of(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(id))));
        }
        return new TriggerInstance(Optional.empty());
    }

    public record TriggerInstance(Optional<Item> item) implements CriterionTriggerInstance {
        public static Criterion<TriggerInstance> any() {
            return CriteriaTriggers.CONSUME_ITEM.createCriterion(new TriggerInstance(Optional.empty()));
        }

        public static Criterion<TriggerInstance> usedItem(ItemLike item) {
            return CriteriaTriggers.CONSUME_ITEM.createCriterion(new TriggerInstance(Optional.of(item.asItem())));
        }

        public boolean matches(ItemStack stack) {
            return item.map(stack::is).orElse(true);
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            item.ifPresent(i -> {
                JsonObject p = new JsonObject();
                p.addProperty("items", String.valueOf(BuiltInRegistries.ITEM.getKey(i)));
                o.add("item", p);
            });
            return o;
        }
    }
}
