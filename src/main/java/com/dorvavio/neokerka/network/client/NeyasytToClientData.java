/*
 * A server-to-client payload for Neyasyt sounds. In handleNeyasytData, numSound 1, 2 or 3 selects
 * the far sound, the close sound or NEYASYT_SKRIMER, and the id inside neyasytProfile names the
 * entity whose sound it is.
 */
package com.dorvavio.neokerka.network.client;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record NeyasytToClientData(GameProfile profile, int numSound, GameProfile neyasytProfile)
    implements CustomPacketPayload {

    public static final Type<NeyasytToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "neyasyt_to_client_data"));

    /**
     * Three fields in this order: a player profile, the int sound number, then the entity profile.
     * Both sides must use the same order.
     */
    public static final StreamCodec<ByteBuf, NeyasytToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.GAME_PROFILE, NeyasytToClientData::profile,
            ByteBufCodecs.INT, NeyasytToClientData::numSound,
        ByteBufCodecs.GAME_PROFILE, NeyasytToClientData::neyasytProfile,
        NeyasytToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
