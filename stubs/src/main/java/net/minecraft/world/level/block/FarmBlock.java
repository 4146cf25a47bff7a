// Stand-in for Minecraft's net.minecraft.world.level.block.FarmBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No moisture state and a full-block shape; Minecraft's farmland is one pixel lower.
 */
public class FarmBlock extends Block {
    public FarmBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
