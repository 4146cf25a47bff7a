// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid (sources only; nothing flows).
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class FlowingFluid extends Fluid {
    protected FlowingFluid(String name, int tickDelay, Supplier<Block> legacyBlock) {
        super(name, tickDelay, legacyBlock);
    }

    public FluidState getSource(boolean falling) {
        return this.defaultFluidState();
    }

    public Fluid getSource() {
        return this;
    }
}
