// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.SimpleStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class SimpleStateProvider extends BlockStateProvider {
    private final BlockState state;

    SimpleStateProvider(BlockState state) {
        this.state = state;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:simple_state_provider");
        o.add("state", OreConfiguration.stateJson(state));
        return o;
    }
}
