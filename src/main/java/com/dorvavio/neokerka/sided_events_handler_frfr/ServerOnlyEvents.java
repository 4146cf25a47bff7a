/*
 * Registers the network payload types the dedicated server knows about. Two client-to-server
 * payloads are handed to ServerPayloadHandler. Eight server-to-client payloads are registered with
 * only a codec, so the server can encode and send them. NeoForge calls registerPayloads during
 * payload registration, and a payload type missing here cannot be sent or received on a dedicated
 * server.
 */
package com.dorvavio.neokerka.sided_events_handler_frfr;

import com.dorvavio.neokerka.network.client.AntennaToClientData;
import com.dorvavio.neokerka.network.client.KazakAnimToClientData;
import com.dorvavio.neokerka.network.client.KomarToClientData;
import com.dorvavio.neokerka.network.client.NeyasytToClientData;
import com.dorvavio.neokerka.network.client.RPGHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaHoldCancelToClientData;
import com.dorvavio.neokerka.network.client.VorkutaShootAnimToClientData;
import com.dorvavio.neokerka.network.server.EnderChestData;
import com.dorvavio.neokerka.network.server.KazakAnimToServerData;
import com.dorvavio.neokerka.network.server.ServerPayloadHandler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Dist.DEDICATED_SERVER keeps this subscriber out of the client distribution, so the client side
 * has to register its own matching set of payloads.
 */
@EventBusSubscriber(modid = "neokerka", value = Dist.DEDICATED_SERVER)
public class ServerOnlyEvents {
    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The version string "1" is compared with the other side's registration for these
        // payloads, so both sides must use the same value.
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(EnderChestData.TYPE, EnderChestData.STREAM_CODEC, ServerPayloadHandler::handleChestData);
        registrar.playToServer(KazakAnimToServerData.TYPE, KazakAnimToServerData.STREAM_CODEC, ServerPayloadHandler::handleKazakData);

        // No handler is given for server-to-client payloads because a dedicated server only
        // encodes them with the stream codec and never receives them.
        registrar.playToClient(VorkutaHoldAnimToClientData.TYPE, VorkutaHoldAnimToClientData.STREAM_CODEC);
        registrar.playToClient(RPGHoldAnimToClientData.TYPE, RPGHoldAnimToClientData.STREAM_CODEC);


        registrar.playToClient(VorkutaShootAnimToClientData.TYPE, VorkutaShootAnimToClientData.STREAM_CODEC);
        registrar.playToClient(KazakAnimToClientData.TYPE, KazakAnimToClientData.STREAM_CODEC);
        registrar.playToClient(NeyasytToClientData.TYPE, NeyasytToClientData.STREAM_CODEC);
        registrar.playToClient(AntennaToClientData.TYPE, AntennaToClientData.STREAM_CODEC);
        registrar.playToClient(VorkutaHoldCancelToClientData.TYPE, VorkutaHoldCancelToClientData.STREAM_CODEC);
        registrar.playToClient(KomarToClientData.TYPE, KomarToClientData.STREAM_CODEC);
    }
}
