/*
 * Client renderer for the tripod: it builds the model from a baked layer, attaches the tripod
 * layer, copies the synced firing flag into its render state each frame, and draws with one fixed
 * texture and no name tag.
 */
package com.dorvavio.neokerka.entity.custom.tripod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class TripodRenderer extends LivingEntityRenderer<Tripod, TripodRenderState, TripodModel> {
    public TripodRenderer(EntityRendererProvider.Context context) {
        // The model comes from the baked TRIPOD_LAYER; 0.5F is the shadow radius.
        super(context, new TripodModel(context.bakeLayer(TripodModel.TRIPOD_LAYER)), 0.5F);
        this.addLayer(new TripodRenderLayer(this, context.getModelSet()));
    }

    @Override
    public TripodRenderState createRenderState() {
        return new TripodRenderState();
    }

    @Override
    public void extractRenderState(Tripod entity, TripodRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The parent fills the living-entity fields first; the flag is read from synced data, so
        // clients see it too.
        state.isFiring = entity.getFiring();
    }

    @Override
    public void render(TripodRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    protected boolean shouldShowName(Tripod entity, double distanceToCameraSq) {
        // Name tags are never drawn.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(TripodRenderState state) {
        // The same texture is used whether or not it is firing.
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/tripod/tripod.png");
    }
}
