// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(0, () -> Blocks.AIR);
    public static final Fluid WATER = new Fluid(5, () -> Blocks.WATER);
}
