/*
 * Per-frame render state that extends LivingEntityRenderState with a target player and that
 * player's name.
 */
package com.dorvavio.neokerka.entity.custom.neyasyt;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.player.Player;

public class NeyasytRenderState extends LivingEntityRenderState {

    public Player targetPlayer;
    public String targetPlayerName;

    public NeyasytRenderState() {
        super();
    }

}
