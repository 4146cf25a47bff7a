/*
 * Generates the mod's block tag files during data generation. It sorts registered blocks by which
 * tool mines them faster, which minimum tool tier they need, and whether entities can climb them.
 * The single addTags override builds six tags in turn through the parent's tag appender. Each tag
 * uses replace(false), so its entries merge with other packs' copies of the same tag instead of
 * overwriting them. Each block comes from get() on the ModBlocks registrations, so those must be
 * registered before the generator runs.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

public class ModBlockTagProvider extends BlockTagsProvider {

    /**
     * "neokerka" is the namespace the tag files are written under. The parent waits for
     * lookupProvider to finish before it calls addTags.
     */
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "neokerka");
    }

    @Override
    protected void addTags(HolderLookup.Provider lookupProvider) {
        // Pickaxes mine these blocks faster. The list includes every block named in the two tier
        // tags below. A block left out here gets no pickaxe speed bonus, even if a tier tag lists
        // it.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.METAL_SUPPORT.get())
                .add(ModBlocks.ANTENNA.get())
                .add(ModBlocks.CHERTITRA_ORE_BLOCK.get())
                .add(ModBlocks.PACKED_CHERTITRA_ORE_BLOCK.get())
                .add(ModBlocks.DEEPSLATE_CHERTITRA_ORE.get())
                .add(ModBlocks.CHERTITRA_ORE.get())
                .add(ModBlocks.ZUKER_ORE.get())
                .add(ModBlocks.SLATE_FENCE.get())
                .add(ModBlocks.SLATE_FENCE_WALL.get())
                .add(ModBlocks.SLATE_ROOF.get())
                .add(ModBlocks.SLATE_FLOOR.get())
                .add(ModBlocks.THIN_TUBE.get())
                .add(ModBlocks.THIN_TUBE_SEGMENTED.get())
                .add(ModBlocks.THIN_TUBE_RUSTED.get())
                .add(ModBlocks.THIN_TUBE_RUSTED_SEGMENTED.get())
                .add(ModBlocks.OLD_GRATE.get())
                .add(ModBlocks.METAL_RUBBLE.get())
                .add(ModBlocks.RADIATOR.get())
                .add(ModBlocks.PERLITE.get())
                .add(ModBlocks.PERLITE_YELLOW.get())
                .add(ModBlocks.PERLITE_GREEN.get())
                .add(ModBlocks.SMOKY_TILES.get())
                .add(ModBlocks.SMOKY_TILES_SLAB.get())
                .add(ModBlocks.SMOKY_TILES_STAIRS.get())
                .add(ModBlocks.VORKUTA_STEEL.get())
                .add(ModBlocks.GENERATOR_BROKEN.get())
                .add(ModBlocks.RUSTY_METAL.get())
                .add(ModBlocks.RUSTY_METAL_SLAB.get())
                .add(ModBlocks.RUSTY_METAL_STAIRS.get())
                .add(ModBlocks.METAL_LADDER.get())
                .add(ModBlocks.EVIL_CORE.get())
                .add(ModBlocks.GOOD_CORE.get())
                .replace(false);
        // Swords break these four blocks faster. None of them is in a tier tag, so no minimum tool
        // is set for them.
        tag(BlockTags.SWORD_EFFICIENT)
                .add(ModBlocks.CHAINLINK.get())
                .add(ModBlocks.CHAINLINK_POLE.get())
                .add(ModBlocks.RAZOR_WIRE.get())
                .add(ModBlocks.PENOPLAST.get())
                .replace(false);
        // Harvesting these needs a stone-tier tool or better. The tier check only matters for
        // blocks whose properties require the correct tool for drops. Every entry is also in the
        // pickaxe tag.
        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(ModBlocks.METAL_SUPPORT.get())
                .add(ModBlocks.ANTENNA.get())
                .add(ModBlocks.GENERATOR_BROKEN.get())
                .add(ModBlocks.ZUKER_ORE.get())
                .add(ModBlocks.THIN_TUBE.get())
                .add(ModBlocks.THIN_TUBE_SEGMENTED.get())
                .add(ModBlocks.THIN_TUBE_RUSTED.get())
                .add(ModBlocks.THIN_TUBE_RUSTED_SEGMENTED.get())
                .add(ModBlocks.RADIATOR.get())
                .add(ModBlocks.RUSTY_METAL.get())
                .add(ModBlocks.RUSTY_METAL_SLAB.get())
                .add(ModBlocks.RUSTY_METAL_STAIRS.get())
                .add(ModBlocks.METAL_LADDER.get())
                .replace(false);
        // Harvesting the two cores and the three perlite variants needs an iron-tier tool or
        // better. None of them is also in the stone list, so each block has one tier.
        tag(BlockTags.NEEDS_IRON_TOOL)
                .add(ModBlocks.EVIL_CORE.get())
                .add(ModBlocks.GOOD_CORE.get())
                .add(ModBlocks.PERLITE.get())
                .add(ModBlocks.PERLITE_YELLOW.get())
                .add(ModBlocks.PERLITE_GREEN.get())
                .replace(false);
        // Hoes mine CHERTOPOLOH faster. It is in no tier tag.
        tag(BlockTags.MINEABLE_WITH_HOE)
                .add(ModBlocks.CHERTOPOLOH.get())
                .replace(false);
        // Entities can climb METAL_LADDER like a ladder. The same block also needs a stone-tier
        // tool through the pickaxe and stone tags above.
        tag(BlockTags.CLIMBABLE)
                .add(ModBlocks.METAL_LADDER.get())
                .replace(false);
    }
}
