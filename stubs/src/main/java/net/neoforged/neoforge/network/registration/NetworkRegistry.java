// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.NetworkRegistry: keeps the payload registrations
// and delivers payloads in-process (encode with the payload's codec into a netty buffer, decode, call the handler).
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import org.jetbrains.annotations.Nullable;

public class NetworkRegistry {
    static {
        // Heap buffers only: keeps netty off sun.misc.Unsafe (which newer JDKs warn about).
        if (System.getProperty("io.netty.noUnsafe") == null) {
            System.setProperty("io.netty.noUnsafe", "true");
        }
    }

    private static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    public record PayloadRegistration<T extends CustomPacketPayload>(
            CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            PacketFlow flow,
            @Nullable IPayloadHandler<T> handler,
            String version) {

        public ResourceLocation id() {
            return type.id();
        }
    }

    static void register(PayloadRegistration<?> registration) {
        if (PAYLOADS.containsKey(registration.id())) {
            throw new IllegalStateException("Duplicate payload registration: " + registration.id());
        }
        PAYLOADS.put(registration.id(), registration);
    }

    public static Collection<PayloadRegistration<?>> getRegistrations() {
        return Collections.unmodifiableCollection(PAYLOADS.values());
    }

    @Nullable
    public static PayloadRegistration<?> get(ResourceLocation id) {
        return PAYLOADS.get(id);
    }

    public static void clear() {
        PAYLOADS.clear();
    }

    /**
     * Sends one payload to the receiving side's player: records `packet <to|server> <id>`, round-trips the payload
     * through its registered codec and calls the receiving side's handler with the decoded copy.
     * For a clientbound payload {@code receiver} is the client player (null when no client runs: recorded only);
     * {@code recipientName} names the player it was sent to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, String recipientName, @Nullable Player receiver, @Nullable RegistryAccess registryAccess) {
        ResourceLocation id = payload.type().id();
        PayloadRegistration<T> registration = (PayloadRegistration<T>) PAYLOADS.get(id);
        if (registration == null) {
            throw new IllegalStateException("Payload " + id + " was not registered");
        }
        if (registration.flow() != flow) {
            throw new IllegalStateException("Payload " + id + " may not be sent " + flow);
        }
        MinecraftServer.RECORD.add("packet " + (flow == PacketFlow.SERVERBOUND ? "server" : recipientName) + " " + id);
        T copy = roundTrip(registration, payload, registryAccess);
        if (receiver != null && registration.handler() != null) {
            registration.handler().handle(copy, new Context(receiver, flow));
        }
    }

    // Server -> one player: the handler runs for the client player of the same UUID, when a client runs.
    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        Player clientPlayer = null;
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level != null) {
            clientPlayer = minecraft.level.getPlayerByUUID(player.getUUID());
        }
        deliver(payload, PacketFlow.CLIENTBOUND, player.getGameProfile().getName(), clientPlayer, player.level().registryAccess());
    }

    // Client -> server: the handler runs for the server's player of the same UUID.
    public static void sendToServer(Player clientPlayer, CustomPacketPayload payload) {
        MinecraftServer server = MinecraftServer.getInstance();
        ServerPlayer serverPlayer = server == null ? null : server.getPlayerList().getPlayer(clientPlayer.getUUID());
        deliver(payload, PacketFlow.SERVERBOUND, "server", serverPlayer, clientPlayer.level().registryAccess());
    }

    // Encodes into a netty buffer and decodes it back, as the wire would.
    public static <T extends CustomPacketPayload> T roundTrip(PayloadRegistration<T> registration, T payload, @Nullable RegistryAccess registryAccess) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
        try {
            registration.codec().encode(buf, payload);
            T decoded = registration.codec().decode(buf);
            if (buf.isReadable()) {
                throw new IllegalStateException("Payload " + registration.id() + " left " + buf.readableBytes() + " bytes unread");
            }
            return decoded;
        } finally {
            buf.release();
        }
    }

    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
