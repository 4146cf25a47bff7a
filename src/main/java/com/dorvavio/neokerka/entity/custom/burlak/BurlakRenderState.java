/*
 * Per-frame snapshot of a Burlak for rendering: its shield UUID, its damaged flag and a copy of
 * its attack animation.
 */
package com.dorvavio.neokerka.entity.custom.burlak;

import java.util.UUID;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class BurlakRenderState extends LivingEntityRenderState {
    public UUID targetShieldUUID;
    public boolean isDamaged;
    public AnimationState attackState = new AnimationState();
}
