// Stand-in for Minecraft's net.minecraft.world.level.block.ColoredFallingBlock (no falling: nothing in the stand-in makes it fall).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ColoredFallingBlock extends Block implements Fallable {
    public ColoredFallingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
