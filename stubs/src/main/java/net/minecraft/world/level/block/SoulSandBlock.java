// Stand-in for Minecraft's net.minecraft.world.level.block.SoulSandBlock (the mod only names the type).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SoulSandBlock extends Block {
    public SoulSandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
