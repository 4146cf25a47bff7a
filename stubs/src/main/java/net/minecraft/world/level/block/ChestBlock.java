// Stand-in for Minecraft's net.minecraft.world.level.block.ChestBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no block entity and no facing, type or waterlogged state, unlike Minecraft's ChestBlock.
 */
public class ChestBlock extends Block implements SimpleWaterloggedBlock {
    public ChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
