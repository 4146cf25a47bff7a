// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public interface BlockPredicate {
    /** The block at the position is air (the game's matchesBlocks(Blocks.AIR)). */
    BlockPredicate ONLY_IN_AIR_PREDICATE = new BlockPredicate() {
        @Override
        public boolean test(BlockGetter level, BlockPos pos) {
            return level.getBlockState(pos).isAir();
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "minecraft:matching_blocks");
            o.addProperty("blocks", "minecraft:air");
            return o;
        }
    };

    boolean test(BlockGetter level, BlockPos pos);

    /** Stand-in: the JSON form the game writes. */
    JsonObject toJson();
}
