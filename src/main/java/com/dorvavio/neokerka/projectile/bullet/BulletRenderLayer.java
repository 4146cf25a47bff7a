/*
 * Render layer for bullets. Its constructor bakes its own copy of the bullet model from the shared
 * entity model set and registers the bullet renderer as the layer's parent. The render override
 * has an empty body.
 */
package com.dorvavio.neokerka.projectile.bullet;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class BulletRenderLayer extends RenderLayer<BulletRenderState, BulletModel> {

    private final BulletModel model;
    public BulletRenderLayer(BulletRenderer renderer, EntityModelSet entityModelSet) {
        // The renderer is handed over through a raw-type cast to RenderLayerParent, so the
        // compiler checks no generic type here.
        super((RenderLayerParent) renderer);
        this.model = new BulletModel(entityModelSet.bakeLayer(BulletModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, BulletRenderState BulletRenderState, float v, float v1) {

    }
}
