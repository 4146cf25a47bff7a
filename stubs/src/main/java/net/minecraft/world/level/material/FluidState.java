// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Fluid getType() {
        return this.owner;
    }

    public boolean isEmpty() {
        return this.owner.isEmpty();
    }

    public boolean isSource() {
        return this.owner.isSource(this);
    }

    public boolean is(Fluid fluid) {
        return this.owner == fluid;
    }

    public BlockState createLegacyBlock() {
        return this.owner.createLegacyBlock(this);
    }
}
