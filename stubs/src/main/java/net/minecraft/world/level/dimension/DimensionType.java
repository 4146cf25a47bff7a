// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean bedWorks) {
    public static final DimensionType OVERWORLD = new DimensionType(true);
}
