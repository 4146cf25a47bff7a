// Stand-in for Minecraft's net.minecraft.world.entity.HumanoidArm.
package net.minecraft.world.entity;

/**
 * No LEFT here, unlike Minecraft.
 */
public enum HumanoidArm {
    RIGHT
}
