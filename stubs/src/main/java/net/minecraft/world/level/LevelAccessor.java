// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends EntityGetter, LevelReader, ScheduledTickAccess {
    Difficulty getDifficulty();

    boolean setBlock(BlockPos pos, BlockState state, int flags);
}
