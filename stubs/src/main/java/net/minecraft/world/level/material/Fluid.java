// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Fluid {
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private final FluidState defaultFluidState;
    private final String name;
    private final int tickDelay;
    private final Supplier<Block> legacyBlock;

    protected Fluid(String name, int tickDelay, Supplier<Block> legacyBlock) {
        this.name = name;
        this.tickDelay = tickDelay;
        this.legacyBlock = legacyBlock;
        this.stateDefinition = new StateDefinition.Builder<Fluid, FluidState>(this).create(Fluid::defaultFluidState, FluidState::new);
        this.defaultFluidState = this.stateDefinition.any();
    }

    public final FluidState defaultFluidState() {
        return defaultFluidState;
    }

    public StateDefinition<Fluid, FluidState> getStateDefinition() {
        return stateDefinition;
    }

    public int getTickDelay(LevelReader level) {
        return tickDelay;
    }


    protected BlockState createLegacyBlock(FluidState state) {
        return legacyBlock.get().defaultBlockState();
    }

    protected boolean isSource(FluidState state) {
        return this != Fluids.EMPTY;
    }

    protected boolean isEmpty() {
        return this == Fluids.EMPTY;
    }

    @Override
    public String toString() {
        return "Fluid{minecraft:" + name + "}";
    }
}
