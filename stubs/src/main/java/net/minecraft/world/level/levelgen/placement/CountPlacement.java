// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }

    public int count() {
        return count;
    }

    @Override
    protected String typeId() {
        return "minecraft:count";
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = super.toJson();
        o.addProperty("count", count);
        return o;
    }
}
