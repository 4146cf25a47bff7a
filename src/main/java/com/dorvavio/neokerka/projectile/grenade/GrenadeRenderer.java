/*
 * Draws each grenade as a sprite that faces the camera. The pose is turned to the camera's
 * orientation and flipped 180 degrees about Y and then Z. The model baked in the constructor is
 * then drawn with a cutout render type and the grenade texture. Unlike the bullet renderer, it
 * applies no vertical offset. The render state only gets the base entity fields.
 */
package com.dorvavio.neokerka.projectile.grenade;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class GrenadeRenderer extends EntityRenderer<Grenade, GrenadeRenderState> {

    private final GrenadeModel model;
    public GrenadeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new GrenadeModel(context.bakeLayer(GrenadeModel.LAYER_LOCATION));
    }

    @Override
    public void render(GrenadeRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Push and pop bracket the rotations, so super.render, which runs after the pop, sees the
        // pose stack unchanged.
        poseStack.pushPose();

        // Always face camera
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        // Adjust weird rotation of the model
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));

        // With the cutout type, fully transparent texels are discarded instead of blended.
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(getTextureLocation()));

        this.model.setupAnim(state);
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);


        poseStack.popPose();
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    public GrenadeRenderState createRenderState() {
        return new GrenadeRenderState();
    }

    public ResourceLocation getTextureLocation() {
        // A new location is built on every call; it points into the "neokerka" namespace.
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/grenade/grenade.png");
    }

    @Override
    public void extractRenderState(Grenade grenade, GrenadeRenderState renderState, float partialTick) {
        super.extractRenderState(grenade, renderState, partialTick);
    }
}
