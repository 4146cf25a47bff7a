// Stand-in for Minecraft's net.minecraft.world.level.material.PushReaction.
package net.minecraft.world.level.material;

/**
 * Only DESTROY here; Minecraft's enum has more values.
 */
public enum PushReaction {
    DESTROY
}
