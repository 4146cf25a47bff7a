// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * schedule_tick is fixed false; Minecraft keeps it as a field.
 */
public record SimpleBlockConfiguration(BlockStateProvider toPlace) implements FeatureConfiguration {
    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("to_place", toPlace.toJson());
        o.addProperty("schedule_tick", false);
        return o;
    }
}
