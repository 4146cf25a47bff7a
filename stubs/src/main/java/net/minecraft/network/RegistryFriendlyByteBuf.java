// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Takes no registry access, which the game's constructor requires.
     */
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
