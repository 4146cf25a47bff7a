// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket (nothing sends it in-process).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
}
