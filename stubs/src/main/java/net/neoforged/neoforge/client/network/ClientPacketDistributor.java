// Stand-in for NeoForge's net.neoforged.neoforge.client.network.ClientPacketDistributor: in-process delivery to the server.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.sendToServer(Minecraft.getInstance().player, payload);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.sendToServer(Minecraft.getInstance().player, other);
        }
    }
}
