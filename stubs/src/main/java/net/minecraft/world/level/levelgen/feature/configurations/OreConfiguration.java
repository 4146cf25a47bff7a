// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/**
 * Writes discard_chance_on_air_exposure as a fixed 0.0, where Minecraft stores it as a field that
 * is 0.0 only by default, and size is not limited to 0–64 as Minecraft's codec does.
 */
public record OreConfiguration(List<TargetBlockState> targetStates, int size) implements FeatureConfiguration {
    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this(List.of(target(target, state)), size);
    }

    public static TargetBlockState target(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        DataProvider.putList(o, "targets", targetStates, t -> {
            JsonObject tj = new JsonObject();
            tj.add("target", t.target().toJson());
            tj.add("state", stateJson(t.state()));
            return tj;
        });
        o.addProperty("size", size);
        o.addProperty("discard_chance_on_air_exposure", 0.0F);
        return o;
    }

    // A block state as the game writes it: {"Name": id, "Properties": {...}}.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JsonObject stateJson(BlockState state) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        JsonObject props = new JsonObject();
        for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet()) {
            props.addProperty(e.getKey().getName(), ((Property) e.getKey()).getName((Comparable) e.getValue()));
        }
        if (!props.isEmpty()) o.add("Properties", props);
        return o;
    }

    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
