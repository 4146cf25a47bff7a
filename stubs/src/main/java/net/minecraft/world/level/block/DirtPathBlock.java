// Stand-in for Minecraft's net.minecraft.world.level.block.DirtPathBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Keeps the full-block shape; Minecraft's dirt path is one pixel lower.
 */
public class DirtPathBlock extends Block {
    public DirtPathBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
