/*
 * Render layer attached to the Burlak renderer that bakes its own BurlakModel from the shared
 * model layer but draws nothing, because its render body is empty.
 */
package com.dorvavio.neokerka.entity.custom.burlak;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class BurlakRenderLayer extends RenderLayer<BurlakRenderState, BurlakModel> {
    private final BurlakModel model;

    public BurlakRenderLayer(BurlakRenderer renderer, EntityModelSet entityModelSet, EntityRendererProvider.Context context) {
        super(renderer);
        // Baked from the same BURLAK_LAYER as the renderer's model, but as a separate instance.
        this.model = new BurlakModel(entityModelSet.bakeLayer(BurlakModel.BURLAK_LAYER));
    }

    /**
     * Adds no geometry on top of the main model.
     */
    public void render(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            BurlakRenderState renderState,
            float yRot,
            float xRot
    ) {
    }
}
