// Stand-in for Minecraft's net.minecraft.world.level.block.entity.ChestBlockEntity (the mod only names the type).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no items, unlike Minecraft's chest block entity.
 */
public class ChestBlockEntity extends BlockEntity {
    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }
}
