// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    /** Stand-in: the "conditions" object the game writes for this criterion. */
    JsonObject toJson();
}
