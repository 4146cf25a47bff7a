/*
 * Client renderer for the shield: it bakes the shield model from its registered layer, draws it
 * with a 0.5 block shadow and adds the empty shield layer. The render state holds only
 * living-entity data, the texture is one fixed file for every shield, and the name tag is never
 * drawn.
 */
package com.dorvavio.neokerka.entity.custom.crystal_shield;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrystalShieldRenderer extends LivingEntityRenderer<CrystalShield, CrystalShieldRenderState, CrystalShieldModel> {
    public CrystalShieldRenderer(EntityRendererProvider.Context context) {
        super(context, new CrystalShieldModel(context.bakeLayer(CrystalShieldModel.CRYSTAL_SHIELD_LAYER)), 0.5f);
        this.addLayer(new CrystalShieldRenderLayer(this, context.getModelSet()));
    }

    @Override
    public CrystalShieldRenderState createRenderState() {
        return new CrystalShieldRenderState();
    }

    /**
     * Adds nothing beyond the base living-entity state.
     */
    @Override
    public void extractRenderState(CrystalShield entity, CrystalShieldRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public void render(CrystalShieldRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(state, poseStack, bufferSource, packedLight);
    }

    /**
     * Hides the name tag at any distance, even for a named shield.
     */
    @Override
    protected boolean shouldShowName(CrystalShield entity, double distanceSquared) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(CrystalShieldRenderState state) {
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/shield/shield.png");
    }
}
