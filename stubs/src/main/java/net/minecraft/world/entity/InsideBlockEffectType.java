// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectType.
package net.minecraft.world.entity;

public enum InsideBlockEffectType {
    FREEZE,
    FIRE_IGNITE,
    LAVA_IGNITE,
    EXTINGUISH
}
