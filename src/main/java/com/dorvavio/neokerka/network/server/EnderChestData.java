/*
 * Network payload that carries a single boolean flag. Its stream codec writes the flag as one
 * boolean, rebuilds the record through the constructor, and is registered under the identifier in
 * TYPE.
 */
package com.dorvavio.neokerka.network.server;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EnderChestData(boolean open) implements CustomPacketPayload {
    public static final Type<EnderChestData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "endrchst_data"));

    /**
     * The codec reads fields in the order they are listed, so the flag is the only value in the
     * buffer for this payload.
     */
    public static final StreamCodec<ByteBuf, EnderChestData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            EnderChestData::open,
            EnderChestData::new
    );
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
