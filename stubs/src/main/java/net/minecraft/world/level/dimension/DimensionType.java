// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType: every level of the stand-in is the same flat world.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean bedWorks, int minY, int height) {
    public static final DimensionType OVERWORLD = new DimensionType(true, -64, 384);
    public static final DimensionType NETHER = new DimensionType(false, -64, 384);
}
