/*
 * A server-to-client payload carrying a player's game profile and whether that player is dancing.
 * ClientPayloadHandler.handleKazakData stores the flag in that player's DANCING attachment.
 */
package com.dorvavio.neokerka.network.client;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record KazakAnimToClientData(GameProfile profile, boolean dancing)
    implements CustomPacketPayload {

    /**
     * The id must be unique among the mod's payload types and must match on both sides.
     */
    public static final Type<KazakAnimToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "kazak_anim_to_client_data"));

    /**
     * Fields are written and read in declaration order, profile first and then the boolean, so
     * reordering them changes the wire format.
     */
    public static final StreamCodec<ByteBuf, KazakAnimToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.GAME_PROFILE, KazakAnimToClientData::profile,
        ByteBufCodecs.BOOL, KazakAnimToClientData::dancing,
        KazakAnimToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
