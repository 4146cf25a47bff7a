/*
 * Registers three block entity types in the neokerka namespace through a deferred register, each
 * tied to one block from ModBlocks. The factory lambdas run only when the registry event fires, so
 * the ModBlocks entries are read then rather than at class load. Calling get() on these suppliers
 * before registration has run fails.
 */
package com.dorvavio.neokerka.blockentities;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.blockentities.antenna.AntennaBlockEntity;
import com.dorvavio.neokerka.blockentities.evil_core.EvilCoreBlockEntity;
import com.dorvavio.neokerka.blockentities.good_core.GoodCoreBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "neokerka");

    /**
     * The valid-block list holds only ANTENNA, so this type is accepted only at that block.
     */
    public static final Supplier<BlockEntityType<AntennaBlockEntity>> ANTENNA_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("antenna_block_entity", () -> new BlockEntityType<>(AntennaBlockEntity::new,
                    false,ModBlocks.ANTENNA.get()));

    /**
     * Same pattern for the core blocks. The registry names must stay stable, since saved worlds
     * refer to block entity types by them.
     */
    public static final Supplier<BlockEntityType<EvilCoreBlockEntity>> EVIL_CORE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("evil_core_block_entity", () -> new BlockEntityType<>(EvilCoreBlockEntity::new,
                    false,ModBlocks.EVIL_CORE.get()));
    public static final Supplier<BlockEntityType<GoodCoreBlockEntity>> GOOD_CORE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("good_core_block_entity", () -> new BlockEntityType<>(GoodCoreBlockEntity::new,
                    false,ModBlocks.GOOD_CORE.get()));
}
