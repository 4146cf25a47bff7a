/*
 * Carries one x, y, z position as a custom payload from server to client; the tests count it as
 * the packet neokerka:antena_to_client_data.
 */
package com.dorvavio.neokerka.network.client;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.NotNull;

public record AntennaToClientData(double x, double y, double z)
    implements CustomPacketPayload {

    public static final Type<AntennaToClientData> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("neokerka", "antena_to_client_data"));

    /**
     * Encodes x, y, z in that order and decodes them in the same order into the record
     * constructor, so changing one side alone would mix up the coordinates.
     */
    public static final StreamCodec<ByteBuf, AntennaToClientData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.DOUBLE, AntennaToClientData::x,
        ByteBufCodecs.DOUBLE, AntennaToClientData::y,
        ByteBufCodecs.DOUBLE, AntennaToClientData::z,
        AntennaToClientData::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


}
