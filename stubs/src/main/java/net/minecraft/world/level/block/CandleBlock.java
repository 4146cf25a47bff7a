// Stand-in for Minecraft's net.minecraft.world.level.block.CandleBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no candle-count, lit or waterlogged state, unlike Minecraft's CandleBlock.
 */
public class CandleBlock extends Block implements SimpleWaterloggedBlock {
    public CandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
