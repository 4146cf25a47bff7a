// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.NetworkRegistry (payloads delivered in-process).
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    static {
        System.setProperty("io.netty.noUnsafe", "true");
    }

    private static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new LinkedHashMap<>();

    public record PayloadRegistration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        public ResourceLocation id() {
            return type.id();
        }
    }

    static void register(PayloadRegistration<?> registration) {
        PAYLOADS.put(registration.id(), registration);
    }

    public static Collection<PayloadRegistration<?>> getRegistrations() {
        return PAYLOADS.values();
    }

    // Records `packet <to|server> <id>`, round-trips the payload through its codec and hands the copy to the receiver's handler.
    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, String to, Player receiver) {
        PayloadRegistration<T> registration = (PayloadRegistration<T>) PAYLOADS.get(payload.type().id());
        MinecraftServer.RECORD.add("packet " + to + " " + registration.id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        T copy = registration.codec().decode(buf);
        if (receiver != null && registration.handler() != null) {
            // The context only supplies the player, and its enqueueWork runs the task at once,
            // where NeoForge runs it later on the main thread.
            registration.handler().handle(copy, () -> receiver);
        }
    }

    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        deliver(payload, player.getGameProfile().getName(), minecraft.level == null ? null : minecraft.level.getPlayerByUUID(player.getUUID()));
    }

    public static void sendToServer(Player clientPlayer, CustomPacketPayload payload) {
        deliver(payload, "server", MinecraftServer.getInstance().getPlayerList().getPlayer(clientPlayer.getUUID()));
    }
}
