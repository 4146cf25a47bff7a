// Stand-in for Minecraft's net.minecraft.advancements.CriterionTrigger.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerPlayer;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    // Stand-in for the trigger's codec: reads the "conditions" object back.
    T fromJson(JsonObject conditions);

    default Criterion<T> createCriterion(T instance) {
        return new Criterion<>(this, instance);
    }

    // As the game's SimpleCriterionTrigger.trigger: awards the player each criterion of this trigger that passes the test.
    @SuppressWarnings("unchecked")
    default void trigger(ServerPlayer player, Predicate<T> test) {
        for (AdvancementHolder holder : player.getServer().getAdvancements().getAllAdvancements()) {
            holder.value().criteria().forEach((name, criterion) -> {
                if (criterion.trigger() == this && test.test((T) criterion.triggerInstance())) player.getAdvancements().award(holder, name);
            });
        }
    }
}
