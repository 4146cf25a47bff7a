// Stand-in for Minecraft's net.minecraft.client.NarratorStatus.
package net.minecraft.client;

public enum NarratorStatus {
    OFF,
    ALL
}
