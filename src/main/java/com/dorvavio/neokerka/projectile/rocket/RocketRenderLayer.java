/*
 * A render layer attached to a RocketRenderer, which it passes to the base class through a raw
 * RenderLayerParent cast. When built, it bakes its own RocketModel from RocketModel.LAYER_LOCATION
 * out of the supplied model set.
 */
package com.dorvavio.neokerka.projectile.rocket;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class RocketRenderLayer extends RenderLayer<RocketRenderState, RocketModel> {

    private final RocketModel model;

    public RocketRenderLayer(RocketRenderer parent, EntityModelSet modelSet) {
        super((RenderLayerParent) parent);
        this.model = new RocketModel(modelSet.bakeLayer(RocketModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, RocketRenderState state, float pYRot, float pXRot) {

    }
}
