/*
 * Holds one frame's copy of a resupply entity's falling and landing flags and its shake and
 * landing timers, filled in by the renderer before each draw.
 */
package com.dorvavio.neokerka.entity.custom.resupply;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ResupplyRenderState extends LivingEntityRenderState {
    boolean isFalling;
    boolean landing;
    float ticksShake1;
    float ticksShake2;
    float ticksShake3;
    float ticksLanding;
}
