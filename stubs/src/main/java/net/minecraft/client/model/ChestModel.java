// Stand-in for Minecraft's net.minecraft.client.model.ChestModel (only named by the mod).
package net.minecraft.client.model;

public class ChestModel {
}
