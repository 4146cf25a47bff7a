// Stand-in for Minecraft's net.minecraft.world.level.block.SandBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SandBlock extends ColoredFallingBlock {
    public SandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
