package com.dorvavio.neokerka.network.client;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record AntenaToClientData(double x, double y, double z)
    implements CustomPacketPayload {

    public static final Type<AntenaToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "antena_to_client_data"));

    public static final StreamCodec<ByteBuf, AntenaToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.DOUBLE, AntenaToClientData::x,
        ByteBufCodecs.DOUBLE, AntenaToClientData::y,
        ByteBufCodecs.DOUBLE, AntenaToClientData::z,
        AntenaToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
