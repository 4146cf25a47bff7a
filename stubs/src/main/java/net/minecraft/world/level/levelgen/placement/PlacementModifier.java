// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    /** The modifier type's id, as written in "type". */
    protected abstract String typeId();

    /** Stand-in: the JSON form the game writes; subclasses add their fields. */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", typeId());
        return o;
    }
}
