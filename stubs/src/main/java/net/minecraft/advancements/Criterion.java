// Stand-in for Minecraft's net.minecraft.advancements.Criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("trigger", CriteriaTriggers.getKey(trigger));
        o.add("conditions", triggerInstance.toJson());
        return o;
    }

    static Criterion<?> fromJson(JsonObject o) {
        return read(CriteriaTriggers.get(o.get("trigger").getAsString()), o.getAsJsonObject("conditions"));
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> read(CriterionTrigger<T> trigger, JsonObject conditions) {
        return trigger.createCriterion(trigger.fromJson(conditions));
    }
}
