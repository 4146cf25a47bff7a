/*
 * NeyasytRenderer attaches this layer, which bakes its own NeyasytModel from NEYASYT_LAYER when
 * built; its render method is empty, so the layer adds nothing to the frame.
 */
package com.dorvavio.neokerka.entity.custom.neyasyt;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class NeyasytRenderLayer extends RenderLayer<NeyasytRenderState, NeyasytModel> {

    private final NeyasytModel model;

    public NeyasytRenderLayer(NeyasytRenderer renderer, EntityModelSet modelSet) {

        super(renderer);

        this.model = new NeyasytModel(modelSet.bakeLayer(NeyasytModel.NEYASYT_LAYER));

    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, NeyasytRenderState renderState, float v, float v1) {

    }
   
}
