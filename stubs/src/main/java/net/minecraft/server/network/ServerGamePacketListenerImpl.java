// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: the player commands the mod reacts to.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PlayerRideableJumping;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void handlePlayerCommand(ServerboundPlayerCommandPacket packet) {
        // Only the riding-jump start is acted on; the game handles other actions too.
        if (packet.getAction() == ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP
                && player.getVehicle() instanceof PlayerRideableJumping jumping && jumping.canJump() && packet.getData() > 0) {
            jumping.handleStartJump(packet.getData());
        }
    }
}
