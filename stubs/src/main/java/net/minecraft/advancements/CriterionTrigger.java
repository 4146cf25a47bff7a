// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    // Stand-in for the trigger's codec: reads the "conditions" object back.
    T fromJson(JsonObject conditions);

    default Criterion<T> createCriterion(T instance) {
        return new Criterion<>(this, instance);
    }
}
