// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: blocks only.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * load takes each palette entry's default state, dropping its Properties, and skips entities,
 * block data and the palettes list; placeInWorld ignores pivot, settings and random, so rotation,
 * mirroring and processors never apply.
 */
public class StructureTemplate {
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private Vec3i size = Vec3i.ZERO;

    public Vec3i getSize() {
        return size;
    }

    public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
        ListTag sizeTag = tag.getListOrEmpty("size");
        size = new Vec3i(sizeTag.getIntOr(0, 0), sizeTag.getIntOr(1, 0), sizeTag.getIntOr(2, 0));
        List<BlockState> palette = new ArrayList<>();
        for (Tag entry : tag.getListOrEmpty("palette")) {
            CompoundTag c = (CompoundTag) entry;
            ResourceLocation id = ResourceLocation.parse(c.getStringOr("Name", "minecraft:air"));
            palette.add(blockGetter.getOrThrow(ResourceKey.create(Registries.BLOCK, id)).value().defaultBlockState());
        }
        for (Tag entry : tag.getListOrEmpty("blocks")) {
            CompoundTag c = (CompoundTag) entry;
            ListTag pos = c.getListOrEmpty("pos");
            blocks.put(new BlockPos(pos.getIntOr(0, 0), pos.getIntOr(1, 0), pos.getIntOr(2, 0)), palette.get(c.getIntOr("state", 0)));
        }
    }

    public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings,
                                RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        blocks.forEach((pos, state) -> level.setBlock(offset.offset(pos), state, flags));
        return true;
    }
}
