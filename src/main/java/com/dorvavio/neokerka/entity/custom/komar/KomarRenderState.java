/*
 * Living render state plus the countdown value the renderer uses to pick the komar's texture.
 */
package com.dorvavio.neokerka.entity.custom.komar;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class KomarRenderState extends LivingEntityRenderState {
    public int ticksTillDespawn;
}
