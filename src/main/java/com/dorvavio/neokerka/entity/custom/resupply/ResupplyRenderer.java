/*
 * Client renderer for the resupply entity: it builds the model from a baked layer and attaches the
 * resupply layer. Each frame it copies the entity's falling, landing and shake values into its own
 * render state, then draws with one fixed texture and no name tag.
 */
package com.dorvavio.neokerka.entity.custom.resupply;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class ResupplyRenderer extends LivingEntityRenderer<Resupply, ResupplyRenderState, ResupplyModel> {
    public ResupplyRenderer(EntityRendererProvider.Context context) {
        // The model comes from the baked RESUPPLY_LAYER; 0.5F is the shadow radius.
        super(context, new ResupplyModel(context.bakeLayer(ResupplyModel.RESUPPLY_LAYER)), 0.5F);
        this.addLayer(new ResupplyRenderLayer(this, context.getModelSet()));
    }

    @Override
    public ResupplyRenderState createRenderState() {
        return new ResupplyRenderState();
    }

    @Override
    public void extractRenderState(Resupply entity, ResupplyRenderState state, float partialTick) {
        // The parent fills the living-entity fields first, then the resupply getters are copied so
        // the model can animate from the state alone.
        super.extractRenderState(entity, state, partialTick);
        state.isFalling = entity.getFalling();
        state.ticksLanding = entity.getTicksLanding();
        state.landing = entity.getLanded4Client();
        state.ticksShake1 = entity.getTicksShake1();
        state.ticksShake2 = entity.getTicksShake2();
        state.ticksShake3 = entity.getTicksShake3();
    }

    @Override
    public void render(ResupplyRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    protected boolean shouldShowName(Resupply entity, double distanceToCameraSq) {
        // Name tags are never drawn, whatever the entity's custom name.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(ResupplyRenderState state) {
        // The same texture is used for every state.
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/resupply/resupply.png");
    }
}
