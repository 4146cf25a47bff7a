/*
 * A server-to-client payload that tells the client which Komar sound to play. The Komar entity is
 * identified by the id inside a game profile, and handleKomarData reacts only to numSound 1.
 */
package com.dorvavio.neokerka.network.client;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record KomarToClientData(int numSound, GameProfile komarProfile)
    implements CustomPacketPayload {

    public static final Type<KomarToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "komar_to_client_data"));

    /**
     * numSound is encoded as a full int before the profile. Changing this order changes the wire
     * format on both sides.
     */
    public static final StreamCodec<ByteBuf, KomarToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.INT, KomarToClientData::numSound,
        ByteBufCodecs.GAME_PROFILE, KomarToClientData::komarProfile,
        KomarToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
