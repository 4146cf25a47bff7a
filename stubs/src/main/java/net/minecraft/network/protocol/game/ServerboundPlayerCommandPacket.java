// Stand-in for Minecraft's net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public class ServerboundPlayerCommandPacket {
    private final Action action;
    private final int data;

    /**
     * The entity's id is dropped, which the game's packet keeps.
     */
    public ServerboundPlayerCommandPacket(Entity entity, Action action, int data) {
        this.action = action;
        this.data = data;
    }

    public Action getAction() {
        return action;
    }

    public int getData() {
        return data;
    }

    public enum Action {
        START_RIDING_JUMP
    }
}
