/*
 * Carries the interpolated rocket yaw and pitch, in degrees, to RocketRenderer.
 */
package com.dorvavio.neokerka.projectile.rocket;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class RocketRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
}
