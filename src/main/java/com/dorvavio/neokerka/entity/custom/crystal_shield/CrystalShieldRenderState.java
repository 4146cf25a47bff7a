/*
 * Empty render state for the shield, carrying only the standard living-entity fields the renderer
 * fills.
 */
package com.dorvavio.neokerka.entity.custom.crystal_shield;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class CrystalShieldRenderState extends LivingEntityRenderState {
}
