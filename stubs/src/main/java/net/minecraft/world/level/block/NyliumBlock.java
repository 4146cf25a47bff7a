// Stand-in for Minecraft's net.minecraft.world.level.block.NyliumBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Does not implement BonemealableBlock or decay by random tick, unlike Minecraft's NyliumBlock.
 */
public class NyliumBlock extends Block {
    public NyliumBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
