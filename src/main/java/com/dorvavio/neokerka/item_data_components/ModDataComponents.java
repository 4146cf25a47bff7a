/*
 * Registers three item data components under the neokerka namespace: an integer count, a boolean
 * flag and an integer tick counter. Each one is saved with the item stack through a Codec and sent
 * to clients through a ByteBufCodecs stream codec. The holders only resolve after register has
 * attached DATA_COMPONENTS to the mod event bus.
 */
package com.dorvavio.neokerka.item_data_components;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * The DeferredRegister only queues these entries. The holders below stay unresolved until
     * registration fires on the bus.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "neokerka");

    // Ammo of the guns, charges of the EFV and the detector
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> NUM_BULLETS =
            DATA_COMPONENTS.registerComponentType("num_bullets", builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT));

    // The typewriter is firing / the detector is on
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SHOOTING =
            DATA_COMPONENTS.registerComponentType("shooting", builder -> builder
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    // Ticks the detector has been warming up
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> TICK_COUNT =
            DATA_COMPONENTS.registerComponentType("tick_count", builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT));

    /**
     * This must be called with the mod event bus before registration runs; otherwise none of the
     * three components exist and their holders cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
