// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor.
package net.minecraft.network.syncher;

/**
 * No serializer, unlike the game's accessor.
 */
public record EntityDataAccessor<T>(int id) {
}
