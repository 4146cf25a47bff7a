// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

// kind: "absolute", "above_bottom" or "below_top".
public record VerticalAnchor(String kind, int value) {
    public static VerticalAnchor absolute(int y) {
        return new VerticalAnchor("absolute", y);
    }

    public static VerticalAnchor bottom() {
        return new VerticalAnchor("above_bottom", 0);
    }

    public static VerticalAnchor top() {
        return new VerticalAnchor("below_top", 0);
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty(kind, value);
        return o;
    }
}
