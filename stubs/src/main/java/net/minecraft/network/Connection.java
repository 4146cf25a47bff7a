// Stand-in for Minecraft's net.minecraft.network.Connection (in-process: nothing goes over a wire).
package net.minecraft.network;

public class Connection {
}
