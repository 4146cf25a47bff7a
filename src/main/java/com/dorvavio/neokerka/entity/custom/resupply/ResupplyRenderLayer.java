/*
 * Render layer attached to the resupply renderer; its render override draws nothing, so everything
 * visible comes from the renderer's own model pass.
 */
package com.dorvavio.neokerka.entity.custom.resupply;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class ResupplyRenderLayer extends RenderLayer<ResupplyRenderState, ResupplyModel> {

    public ResupplyRenderLayer(ResupplyRenderer renderer, EntityModelSet entityModelSet) {
        // Only the renderer goes to the parent; the model set argument is not stored.
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ResupplyRenderState state, float yRot, float xRot) {

    }
}
