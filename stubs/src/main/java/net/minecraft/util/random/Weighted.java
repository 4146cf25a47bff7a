// Stand-in for Minecraft's net.minecraft.util.random.Weighted.
package net.minecraft.util.random;

/**
 * Negative weights are accepted here; the game's constructor rejects them.
 */
public record Weighted<T>(T value, int weight) {
}
