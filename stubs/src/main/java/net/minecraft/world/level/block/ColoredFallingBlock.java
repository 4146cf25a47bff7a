// Stand-in for Minecraft's net.minecraft.world.level.block.ColoredFallingBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ColoredFallingBlock extends Block implements Fallable {
    /**
     * This never falls, unlike the game's class, which extends FallingBlock.
     */
    public ColoredFallingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
