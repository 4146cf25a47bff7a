// Stand-in for NeoForge's net.neoforged.neoforge.client.network.ClientPacketDistributor: in-process delivery to the server
// (through H2's NetworkRegistry) as the client's own player.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            throw new IllegalStateException("Cannot send a payload to the server without a connected client player");
        }
        NetworkRegistry.sendToServer(player, payload);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.sendToServer(player, other);
        }
    }
}
