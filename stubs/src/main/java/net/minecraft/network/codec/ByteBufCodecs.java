// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    // The profile's id and name (the game also sends its properties, which nothing here has).
    StreamCodec<ByteBuf, GameProfile> GAME_PROFILE = StreamCodec.of((buf, p) -> {
        buf.writeLong(p.getId().getMostSignificantBits());
        buf.writeLong(p.getId().getLeastSignificantBits());
        byte[] name = p.getName().getBytes(StandardCharsets.UTF_8);
        // The length goes as a 4-byte int; the game writes a VarInt length and caps names at 16.
        buf.writeInt(name.length);
        buf.writeBytes(name);
    }, buf -> new GameProfile(new UUID(buf.readLong(), buf.readLong()), buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString()));
}
