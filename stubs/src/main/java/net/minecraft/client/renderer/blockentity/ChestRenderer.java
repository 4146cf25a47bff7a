// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.ChestRenderer (only named by the mod).
package net.minecraft.client.renderer.blockentity;

public class ChestRenderer<T> {
}
