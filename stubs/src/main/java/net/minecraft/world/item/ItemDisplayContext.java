// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Only one of Minecraft's display contexts.
 */
public enum ItemDisplayContext {
    FIRST_PERSON_RIGHT_HAND
}
