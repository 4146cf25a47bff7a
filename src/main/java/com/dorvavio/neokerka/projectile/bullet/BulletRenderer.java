/*
 * Draws each bullet as a sprite that faces the camera. The pose is turned to the camera's
 * orientation, flipped 180 degrees about Y and then Z, and lowered 0.2 blocks. The model baked in
 * the constructor is then drawn with a cutout render type and the bullet texture. The render state
 * only gets the base entity fields, so the model's setupAnim receives no bullet-specific data.
 */
package com.dorvavio.neokerka.projectile.bullet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BulletRenderer extends EntityRenderer<Bullet, BulletRenderState> {

    private final BulletModel model;
    public BulletRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new BulletModel(context.bakeLayer(BulletModel.LAYER_LOCATION));
    }

    @Override
    public void render(BulletRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Push and pop bracket the transforms, so super.render, which runs after the pop, sees the
        // pose stack unchanged.
        poseStack.pushPose();

        // Always face camera
        poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());
        // Adjust weird rotation of the model
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));

        //translate
        poseStack.translate(0.0, -0.2, 0.0);

        // With the cutout type, fully transparent texels are discarded instead of blended.
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutout(getTextureLocation()));

        this.model.setupAnim(state);
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);


        poseStack.popPose();
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    public BulletRenderState createRenderState() {
        return new BulletRenderState();
    }

    public ResourceLocation getTextureLocation() {
        // A new location is built on every call; it points into the "neokerka" namespace.
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/bullet/bullet.png");
    }

    @Override
    public void extractRenderState(Bullet bullet, BulletRenderState renderState, float partialTick) {
        super.extractRenderState(bullet, renderState, partialTick);
    }
}
