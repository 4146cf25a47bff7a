// Stand-in for Minecraft's net.minecraft.world.level.block.Fallable.
package net.minecraft.world.level.block;

/**
 * Empty here; Minecraft's Fallable gives default landing and fall-damage hooks.
 */
public interface Fallable {
}
