// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate (written, not tested: the world is flat).
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonObject;

public interface BlockPredicate {
    BlockPredicate ONLY_IN_AIR_PREDICATE = () -> {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:matching_blocks");
        o.addProperty("blocks", "minecraft:air");
        return o;
    };

    JsonObject toJson();
}
