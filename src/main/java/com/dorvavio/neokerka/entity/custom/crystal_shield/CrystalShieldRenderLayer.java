/*
 * Render layer attached to the shield renderer whose render method draws nothing, so the shield
 * shows only its base model.
 */
package com.dorvavio.neokerka.entity.custom.crystal_shield;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class CrystalShieldRenderLayer extends RenderLayer<CrystalShieldRenderState, CrystalShieldModel> {
    /**
     * The model set is accepted from the renderer but not stored.
     */
    public CrystalShieldRenderLayer(CrystalShieldRenderer pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, CrystalShieldRenderState crystalShieldRenderState, float v, float v1) {

    }
}
