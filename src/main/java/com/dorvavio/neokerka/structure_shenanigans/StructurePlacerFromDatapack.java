/*
 * Loads a structure template stored as compressed NBT among the server's resources, places it at a
 * target position moved up or down by yOffset, and then sets an EVIL_CORE block one below the
 * horizontal centre of the template's footprint. The method returns whether placing the template
 * succeeded, and any exception while reading or placing is printed and returned as false.
 */
package com.dorvavio.neokerka.structure_shenanigans;

import com.dorvavio.neokerka.block.ModBlocks;

import java.io.InputStream;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class StructurePlacerFromDatapack {

    public static boolean placeFromDatapack(ServerLevel level, String structureName, BlockPos targetPos, int yOffset) {
        if (level.isClientSide()) return false;

        // The name becomes structures/<name>.nbt, so callers pass it without a folder or an
        // extension.
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("neokerka", "structures/" + structureName + ".nbt");
        Optional<Resource> resourceOpt = level.getServer().getResourceManager().getResource(location);

        // When the resource is missing, the Optional is empty, get() throws, and the catch below
        // returns false.
        try (InputStream stream = resourceOpt.get().open()) {
            CompoundTag nbt = NbtIo.readCompressed(stream, NbtAccounter.unlimitedHeap());

            StructureTemplate template = new StructureTemplate();
            template.load(level.holderLookup(Registries.BLOCK), nbt);

            StructurePlaceSettings settings = new StructurePlaceSettings();

            BlockPos realOffset = new BlockPos(0, yOffset, 0);
            targetPos = targetPos.offset(realOffset);

            // Half the template size, rounded down. For example, a 9 by 9 template placed at (100,
            // 62, 100) gives x = z = 4, so the core lands at (104, 61, 104).
            int x = template.getSize().getX() / 2;
            int z = template.getSize().getZ() / 2;

            BlockPos pos = targetPos.offset(x, 0, z);

            boolean success = template.placeInWorld(level, targetPos, targetPos, settings, level.getRandom(), Block.UPDATE_CLIENTS);

            // The core is set after the template so the template cannot overwrite it, and drops
            // from the replaced block are suppressed.
            level.setBlock(pos.below(),ModBlocks.EVIL_CORE.get().defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);

            return success;
        } catch (Exception e) {
            System.err.println("Pizda " + location);
            e.printStackTrace();
        }

        return false;
    }
}
