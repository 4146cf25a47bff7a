/*
 * Empty render state for grenades; it carries only the base entity fields.
 */
package com.dorvavio.neokerka.projectile.grenade;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class GrenadeRenderState extends EntityRenderState {
}
