// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

/**
 * One state per fluid: getSource ignores falling, which Minecraft's water sets.
 */
public class Fluid {
    private final FluidState state = new FluidState(this);
    private final int tickDelay;
    final Supplier<Block> block;

    Fluid(int tickDelay, Supplier<Block> block) {
        this.tickDelay = tickDelay;
        this.block = block;
    }

    public final FluidState defaultFluidState() {
        return state;
    }

    public FluidState getSource(boolean falling) {
        return state;
    }

    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }
}
