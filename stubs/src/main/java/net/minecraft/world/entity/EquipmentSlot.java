// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot.
package net.minecraft.world.entity;

/**
 * Only the hand slots; Minecraft also has armor slots.
 */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
