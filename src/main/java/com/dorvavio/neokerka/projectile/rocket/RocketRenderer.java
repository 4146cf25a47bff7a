/*
 * Draws the rocket as a RocketModel. Each frame, extractRenderState copies the entity's
 * interpolated yaw and pitch into a RocketRenderState. Render then turns the model by those angles
 * before drawing it with the rocket texture.
 */
package com.dorvavio.neokerka.projectile.rocket;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RocketRenderer extends EntityRenderer<Rocket, RocketRenderState> {

    private final RocketModel model;

    public RocketRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new RocketModel(context.bakeLayer(RocketModel.LAYER_LOCATION));
    }

    @Override
    public void render(RocketRenderState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();

        // Because of the order of the pose calls, the model is rotated about its own origin and
        // then lowered by 1.3 blocks.
        poseStack.translate(0, -1.3, 0);

        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot));
        poseStack.mulPose(Axis.XP.rotationDegrees(-state.xRot));

        VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.entityCutout(this.getTextureLocation()));
        this.model.setupAnim(state);
        this.model.renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY);
        // The pose is popped before the base render, so the base drawing is not shifted or rotated
        // by the model transform.
        poseStack.popPose();
        super.render(state, poseStack, buffer, packedLight);
    }

    @Override
    public RocketRenderState createRenderState() {
        return new RocketRenderState();
    }

    public ResourceLocation getTextureLocation() {
        // A new ResourceLocation is built on each call.
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/rpg_rocket/rpg_rocket.png");
    }

    @Override
    public void extractRenderState(Rocket entity, RocketRenderState state, float partialTicks) {
        // Rotations are read at partialTicks so the model turns smoothly between ticks.
        state.yRot = entity.getViewYRot(partialTicks);
        state.xRot = entity.getViewXRot(partialTicks);
        super.extractRenderState(entity, state, partialTicks);
    }

}
