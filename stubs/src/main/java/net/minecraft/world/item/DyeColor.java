// Stand-in for Minecraft's net.minecraft.world.item.DyeColor.
package net.minecraft.world.item;

/**
 * Lists only some of Minecraft's sixteen colors.
 */
public enum DyeColor {
    WHITE,
    ORANGE,
    YELLOW,
    GRAY,
    PURPLE,
    BLUE,
    BROWN,
    GREEN,
    RED
}
