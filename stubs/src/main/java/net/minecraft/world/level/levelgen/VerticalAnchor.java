// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

/** kind: "absolute", "above_bottom" or "below_top"; the flat world's bottom is -64, its top 320. */
public record VerticalAnchor(String kind, int value) {
    public static final VerticalAnchor BOTTOM = aboveBottom(0);
    public static final VerticalAnchor TOP = belowTop(0);

    public static VerticalAnchor absolute(int y) {
        return new VerticalAnchor("absolute", y);
    }

    public static VerticalAnchor aboveBottom(int offset) {
        return new VerticalAnchor("above_bottom", offset);
    }

    public static VerticalAnchor belowTop(int offset) {
        return new VerticalAnchor("below_top", offset);
    }

    public static VerticalAnchor bottom() {
        return BOTTOM;
    }

    public static VerticalAnchor top() {
        return TOP;
    }


    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty(kind, value);
        return o;
    }
}
