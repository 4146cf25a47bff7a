/*
 * Network payload that carries one GameProfile. Its codec serialises the profile with the vanilla
 * game-profile codec and rebuilds the record from it, and type() exposes the fixed identifier used
 * to route the packet.
 */
package com.dorvavio.neokerka.network.server;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("UnstableApiUsage")
public record KazakAnimToServerData(GameProfile profile) implements CustomPacketPayload {
    public static final Type<KazakAnimToServerData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "kazak_anim_to_server_data"));

    /**
     * The whole payload is the profile, so its encoded size depends on the profile's name and
     * properties rather than being fixed.
     */
    public static final StreamCodec<ByteBuf, KazakAnimToServerData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.GAME_PROFILE,
            KazakAnimToServerData::profile,
            KazakAnimToServerData::new
    );
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
