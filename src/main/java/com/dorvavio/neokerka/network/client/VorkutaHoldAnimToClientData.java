/*
 * A server-to-client payload for the player whose profile it carries. handleTypeWriterHoldAnim
 * starts typewriter_hold when end is false and stops it when end is true, but only if it is still
 * the current animation.
 */
package com.dorvavio.neokerka.network.client;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record VorkutaHoldAnimToClientData(GameProfile profile, boolean end)
    implements CustomPacketPayload {

    /**
     * The id must be unique among the mod's payload types and must match on both sides.
     */
    public static final Type<VorkutaHoldAnimToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "vorkuta_hold_anim_to_client_data"));

    /**
     * The profile is encoded first and the end flag second; reordering them changes the wire
     * format.
     */
    public static final StreamCodec<ByteBuf, VorkutaHoldAnimToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.GAME_PROFILE, VorkutaHoldAnimToClientData::profile,
        ByteBufCodecs.BOOL, VorkutaHoldAnimToClientData::end,
        VorkutaHoldAnimToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
