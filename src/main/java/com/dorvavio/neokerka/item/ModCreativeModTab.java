/*
 * Declares one creative-mode tab in the neokerka namespace through a NeoForge DeferredRegister and
 * attaches that register to an event bus. The tab takes its icon from the SNUS item, its title
 * from a translation key, and lists the mod's items and blocks in a fixed order. The lambdas run
 * only when the game asks for the icon or the contents, so the get() calls inside them do not run
 * when this class loads.
 */
package com.dorvavio.neokerka.item;

import com.dorvavio.neokerka.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModTab {

    /**
     * Entries added to this register are created only after register(eventBus) attaches it, so
     * that call must happen during mod construction for the tab to exist.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "neokerka");

    /**
     * The returned supplier resolves to the built tab once registration has run.
     */
    public static final Supplier<CreativeModeTab> NEOKERKA_BLOCKS_TAB = CREATIVE_MODE_TAB.register("neokerka_blocks_tab", () ->
            CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.SNUS.get()))
                    .title(Component.translatable("creativetab.neokerka.neokerka_blocks"))
                    .displayItems(((itemDisplayParameters, output) -> {
                        // Most ModItems entries are passed without get(), so accept receives the
                        // holder objects themselves.
                        output.accept(ModItems.SNUS);
                        output.accept(ModItems.COMPRESSED_TABAK);
                        output.accept(ModItems.FRIED_TABAK);
                        // Block entries are passed as blocks and appear in the tab as their item
                        // form.
                        output.accept(ModBlocks.BORSHEVIK.get());
                        output.accept(ModBlocks.METAL_SUPPORT.get());
                        output.accept(ModBlocks.TABAK_BUSH.get());
                        output.accept(ModBlocks.TABAK_STOMP.get());
                        output.accept(ModItems.SUNSCREEN);
                        output.accept(ModItems.DORVAVIO_ENTITY_SPAWN_EGG);
                        output.accept(ModItems.TABAKERKA);
                        output.accept(ModItems.ZUCKER_DUST);
                        output.accept(ModBlocks.ANTENNA.get());
                        output.accept(ModBlocks.SKULL_EMOJI.get());
                        // VORKUTA_TYPEWRITER and its drum are the only ModItems entries resolved
                        // with get() in this list.
                        output.accept(ModItems.VORKUTA_TYPEWRITER.get());
                        output.accept(ModItems.VORKUTA_TYPEWRITER_DRUM.get());
                        output.accept(ModItems.CHERTITRA);
                        output.accept(ModBlocks.CHERTITRA_ORE.get());
                        output.accept(ModBlocks.DEEPSLATE_CHERTITRA_ORE.get());
                        output.accept(ModBlocks.CHERTITRA_ORE_BLOCK.get());
                        output.accept(ModBlocks.PACKED_CHERTITRA_ORE_BLOCK.get());
                        output.accept(ModBlocks.ZUKER_ORE.get());
                        output.accept(ModItems.OSCILOGRAM);
                        output.accept(ModItems.GRENADE);
                        output.accept(ModItems.RPG);
                        output.accept(ModBlocks.CHAINLINK.get());
                        output.accept(ModBlocks.CHAINLINK_POLE.get());
                        output.accept(ModBlocks.RAZOR_WIRE.get());
                        output.accept(ModItems.DEFUSE);
                        output.accept(ModBlocks.SLATE_FENCE.get());
                        output.accept(ModBlocks.SLATE_FENCE_WALL.get());
                        output.accept(ModBlocks.SLATE_ROOF.get());
                        output.accept(ModBlocks.SLATE_FLOOR.get());
                        output.accept(ModBlocks.THIN_TUBE.get());
                        output.accept(ModBlocks.THIN_TUBE_SEGMENTED.get());
                        output.accept(ModBlocks.THIN_TUBE_RUSTED.get());
                        output.accept(ModBlocks.THIN_TUBE_RUSTED_SEGMENTED.get());
                        output.accept(ModBlocks.OLD_GRATE.get());
                        output.accept(ModBlocks.METAL_RUBBLE.get());
                        output.accept(ModBlocks.RADIATOR.get());
                        output.accept(ModBlocks.PERLITE.get());
                        output.accept(ModBlocks.PERLITE_YELLOW.get());
                        output.accept(ModBlocks.PERLITE_GREEN.get());
                        output.accept(ModBlocks.SMOKY_TILES.get());
                        output.accept(ModBlocks.SMOKY_TILES_SLAB.get());
                        output.accept(ModBlocks.SMOKY_TILES_STAIRS.get());
                        output.accept(ModBlocks.VORKUTA_STEEL.get());
                        output.accept(ModBlocks.GENERATOR_BROKEN.get());
                        // Spawn eggs sit among the other entries, so moving a line moves that
                        // entry's slot in the tab.
                        output.accept(ModItems.TRIPOD_SPAWN_EGG);
                        output.accept(ModBlocks.CHERTOPOLOH.get());
                        output.accept(ModBlocks.RUSTY_METAL.get());
                        output.accept(ModBlocks.RUSTY_METAL_SLAB.get());
                        output.accept(ModBlocks.RUSTY_METAL_STAIRS.get());
                        output.accept(ModBlocks.METAL_LADDER.get());
                        output.accept(ModItems.KOMAR_SPAWN_EGG);
                        output.accept(ModItems.EFV);
                        output.accept(ModItems.DETECTOR);
                        output.accept(ModBlocks.PENOPLAST.get());
                        output.accept(ModItems.PENO_BLAST);
                        output.accept(ModItems.DURACELL);
                        output.accept(ModBlocks.EVIL_CORE.get());
                        output.accept(ModBlocks.GOOD_CORE.get());
                    })).build());

    /**
     * Attaches the register to the given bus; without this call none of the entries above are
     * created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
