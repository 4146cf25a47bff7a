// Stand-in for Minecraft's net.minecraft.world.item.ItemUseAnimation.
package net.minecraft.world.item;

/**
 * Only some of Minecraft's use animations.
 */
public enum ItemUseAnimation {
    EAT,
    DRINK,
    BRUSH
}
