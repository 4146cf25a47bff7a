// Stand-in for Minecraft's net.minecraft.world.level.block.SimpleWaterloggedBlock.
package net.minecraft.world.level.block;

/**
 * Empty here; Minecraft's gives default methods for placing and picking up water.
 */
public interface SimpleWaterloggedBlock {
}
