/*
 * Render layer for grenades. Its constructor bakes its own copy of the grenade model from the
 * shared entity model set and registers the grenade renderer as the layer's parent. The render
 * override has an empty body.
 */
package com.dorvavio.neokerka.projectile.grenade;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class GrenadeRenderLayer extends RenderLayer<GrenadeRenderState, GrenadeModel> {

    private final GrenadeModel model;
    public GrenadeRenderLayer(GrenadeRenderer renderer, EntityModelSet entityModelSet) {
        // The renderer is handed over through a raw-type cast to RenderLayerParent, so the
        // compiler checks no generic type here.
        super((RenderLayerParent) renderer);
        this.model = new GrenadeModel(entityModelSet.bakeLayer(GrenadeModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, GrenadeRenderState state, float v, float v1) {

    }
}
