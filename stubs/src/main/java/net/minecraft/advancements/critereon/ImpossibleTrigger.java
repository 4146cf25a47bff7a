// Stand-in for Minecraft's net.minecraft.advancements.critereon.ImpossibleTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;

/**
 * Can still be awarded through the inherited trigger, unlike the game's, which never fires.
 */
public class ImpossibleTrigger implements CriterionTrigger<ImpossibleTrigger.TriggerInstance> {
    @Override
    public TriggerInstance fromJson(JsonObject conditions) {
        return new TriggerInstance();
    }

    public record TriggerInstance() implements CriterionTriggerInstance {
        @Override
        public JsonObject toJson() {
            return new JsonObject();
        }
    }
}
