// Stand-in for Minecraft's net.minecraft.advancements.Criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {

    /** Stand-in: the JSON form the game writes ({"trigger": id, "conditions": {...}}). */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("trigger", String.valueOf(CriteriaTriggers.getKey(trigger)));
        o.add("conditions", triggerInstance.toJson());
        return o;
    }

    public static Criterion<?> fromJson(JsonObject o) {
        CriterionTrigger<?> trigger = CriteriaTriggers.get(o.get("trigger").getAsString());
        return read(trigger, o.has("conditions") ? o.getAsJsonObject("conditions") : new JsonObject());
    }

    private static <T extends CriterionTriggerInstance> Criterion<T> read(CriterionTrigger<T> trigger, JsonObject conditions) {
        return new Criterion<>(trigger, trigger.fromJson(conditions));
    }
}
