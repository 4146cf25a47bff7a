// Stand-in for Minecraft's net.minecraft.world.level.block.NetherrackBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Does not implement BonemealableBlock, unlike Minecraft's NetherrackBlock.
 */
public class NetherrackBlock extends Block {
    public NetherrackBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
