/*
 * A server-to-client payload carrying only a player profile. handleHoldCancelData stops that
 * player's typewriter_hold animation if it is the current one.
 */
package com.dorvavio.neokerka.network.client;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record VorkutaHoldCancelToClientData(GameProfile profile)
    implements CustomPacketPayload {

    /**
     * The id must be unique among the mod's payload types and must match on both sides.
     */
    public static final Type<VorkutaHoldCancelToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "vorkuta_hold_cancel_to_client_data"));

    /**
     * A composite codec with a single field, which maps straight onto the one-argument
     * constructor.
     */
    public static final StreamCodec<ByteBuf, VorkutaHoldCancelToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.GAME_PROFILE, VorkutaHoldCancelToClientData::profile,
        VorkutaHoldCancelToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
