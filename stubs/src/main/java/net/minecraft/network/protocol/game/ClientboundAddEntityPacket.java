// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket (entities are shared in-process,
// so nothing sends it; it exists for Entity.recreateFromPacket).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {

    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleAddEntity(this);
    }
}
