/*
 * Ties the Dorvavio entity to its model, texture and held-item layer. On each frame,
 * extractRenderState copies walk, attack, water, RPG and held-item data into a
 * DorvavioEntityRenderState. The model's setupAnim and the layer then read that state instead of
 * the entity.
 */
package com.dorvavio.neokerka.entity.custom.dorvavio;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DorvavioEntityRenderer extends MobRenderer<DorvavioEntity, DorvavioEntityRenderState, DorvavioEntityModel> {
    public DorvavioEntityRenderer(EntityRendererProvider.Context context) {
        // 0.5 is the shadow radius.
        super(context, new DorvavioEntityModel(context.bakeLayer(DorvavioEntityModel.DORVAVIO_LAYER)), 0.5f);
        this.addLayer(new DorvavioEntityRenderLayer(this, context.getModelSet(), context));
    }

    @Override
    public DorvavioEntityRenderState createRenderState() {
        return new DorvavioEntityRenderState();
    }

    @Override
    public void extractRenderState(DorvavioEntity entity, DorvavioEntityRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);

        renderState.walkAnimationPos = entity.walkAnimation.position(partialTick);
        renderState.walkAnimationSpeed = entity.walkAnimation.speed();
        renderState.isAttacking = entity.isAttacking();
        // Whole attack ticks plus the partial tick; for example, 3 ticks at a partial tick of 0.4
        // gives 3.4.
        renderState.attackTime = entity.getAttackTicks() + partialTick;
        // The swim cycle is chosen whenever the entity is in water.
        renderState.isSwimming = entity.isInWater();
        // Read from synced entity data, so the client sees the server's value.
        renderState.rpgAnimTicks = entity.getEntityData().get(DorvavioEntity.DATA_RPG_ANIM_TICKS);
        // A copy, so the state holds its own stack, separate from the entity's.
        renderState.heldItem = entity.getMainHandItem().copy();
    }

    @Override
    public void render(DorvavioEntityRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(DorvavioEntityRenderState renderState) {
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/dorvavio_entity/dorvavio_entity.png");
    }
}
