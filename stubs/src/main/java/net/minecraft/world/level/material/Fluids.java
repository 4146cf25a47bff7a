// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", 0, () -> Blocks.AIR);
    public static final FlowingFluid WATER = new FlowingFluid("water", 5, () -> Blocks.WATER);
    public static final FlowingFluid LAVA = new FlowingFluid("lava", 30, () -> Blocks.LAVA);
}
