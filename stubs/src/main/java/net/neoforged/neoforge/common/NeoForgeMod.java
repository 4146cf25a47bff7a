// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForgeMod (the vanilla fluid types the mod names).
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class NeoForgeMod {
    public static final Holder<FluidType> LAVA_TYPE = Registry.registerForHolder(NeoForgeRegistries.FLUID_TYPES,
            ResourceLocation.withDefaultNamespace("lava"), new FluidType());
}
