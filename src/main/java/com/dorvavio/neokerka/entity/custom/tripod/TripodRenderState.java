/*
 * Holds one frame's copy of the tripod's synced firing flag for rendering.
 */
package com.dorvavio.neokerka.entity.custom.tripod;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class TripodRenderState extends LivingEntityRenderState {
    boolean isFiring;
}
