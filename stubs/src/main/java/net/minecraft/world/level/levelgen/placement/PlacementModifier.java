// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier: kept as the JSON the game writes.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    protected final JsonObject json = new JsonObject();

    protected PlacementModifier(String type) {
        json.addProperty("type", "minecraft:" + type);
    }

    public JsonObject toJson() {
        return json;
    }
}
