/*
 * Empty render state for bullets; it carries only the base entity fields.
 */
package com.dorvavio.neokerka.projectile.bullet;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class BulletRenderState extends EntityRenderState {
}
