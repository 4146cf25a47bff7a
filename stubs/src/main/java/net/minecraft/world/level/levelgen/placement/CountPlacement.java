// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    private CountPlacement(int count) {
        super("count");
        json.addProperty("count", count);
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }
}
