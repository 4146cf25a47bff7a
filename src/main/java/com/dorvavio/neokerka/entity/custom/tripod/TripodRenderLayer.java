/*
 * Render layer attached to the tripod renderer; its render override draws nothing, so all visible
 * output comes from the renderer's own model pass.
 */
package com.dorvavio.neokerka.entity.custom.tripod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class TripodRenderLayer extends RenderLayer<TripodRenderState, TripodModel> {

    public TripodRenderLayer(TripodRenderer renderer, EntityModelSet entityModelSet) {
        // Only the renderer goes to the parent; the model set argument is not stored.
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, TripodRenderState state, float yRot, float xRot) {

    }
}
