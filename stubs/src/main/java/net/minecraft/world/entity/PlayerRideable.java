// Stand-in for Minecraft's net.minecraft.world.entity.PlayerRideable.
package net.minecraft.world.entity;

public interface PlayerRideable {
}
