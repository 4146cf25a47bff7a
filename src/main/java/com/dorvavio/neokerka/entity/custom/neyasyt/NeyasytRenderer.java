/*
 * Client renderer that shows the entity only to its target player or to a player in creative or
 * spectator mode. shouldRender rebuilds the target UUID from the two synced longs. render builds a
 * RenderType from the entity texture and the BLOCK_SCREEN_EFFECT pipeline, turns the pose to the
 * camera rotation, flips and scales it, then draws the model. Both constructors add
 * NeyasytRenderLayer.
 */
package com.dorvavio.neokerka.entity.custom.neyasyt;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class NeyasytRenderer extends LivingEntityRenderer<Neyasyt, NeyasytRenderState, NeyasytModel> {

    public NeyasytRenderer(EntityRendererProvider.Context context, NeyasytModel model, float shadowRadius) {

        super(context, model, shadowRadius);

        this.addLayer(new NeyasytRenderLayer(this, context.getModelSet()));

    }

    public NeyasytRenderer(EntityRendererProvider.Context context) {

        // Bakes the model from NEYASYT_LAYER and uses a small 0.1 shadow radius.
        super(context, new NeyasytModel(context.bakeLayer(NeyasytModel.NEYASYT_LAYER)), 0.1f);

        this.addLayer(new NeyasytRenderLayer(this, context.getModelSet()));

    }

    @Override
    public NeyasytRenderState createRenderState() {
        return new NeyasytRenderState();
    }

    @Override
    public ResourceLocation getTextureLocation(NeyasytRenderState neyasytRenderState) {
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/neyasyt/neyasyt.png");
    }

    @Override
    protected boolean isShaking(NeyasytRenderState entity) {
        return true;
    }

    @Override
    public boolean shouldRender(Neyasyt livingEntity, Frustum camera, double camX, double camY, double camZ) {

        long tempPlayerUUID1 = livingEntity.getEntityData().get(Neyasyt.DATA_TARGET_PLAYER_UUID1);
        long tempPlayerUUID2 = livingEntity.getEntityData().get(Neyasyt.DATA_TARGET_PLAYER_UUID2);

        UUID localTargetPlayerUUID = new UUID(tempPlayerUUID1, tempPlayerUUID2);

        if (livingEntity.tickCount % 20 == 0) {

        }

        // The frustum and camera position aren't consulted. The target player sees the entity
        // wherever it is; others see it only in creative or spectator mode, and without a local
        // player it is hidden.
        if (Minecraft.getInstance().player != null && (Minecraft.getInstance().player.getUUID().equals(localTargetPlayerUUID))) {
            return true;
        } else if (Minecraft.getInstance().player != null && (Minecraft.getInstance().player.isCreative() || Minecraft.getInstance().player.isSpectator())) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void render(NeyasytRenderState entity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        // The texture path is fixed, so a fresh render state gives the same location as the one
        // passed in.
        ResourceLocation textureLocation = getTextureLocation(this.createRenderState());

        RenderStateShard.TextureStateShard textureStateShard = new RenderStateShard.TextureStateShard(textureLocation, false);
        RenderType.CompositeState compositeState = RenderType.CompositeState.builder().setTextureState(textureStateShard).createCompositeState(true);

        poseStack.pushPose();

        // Rotating by the camera's rotation makes the model face the viewer like a billboard.
        poseStack.mulPose(Minecraft.getInstance().gameRenderer.getMainCamera().rotation());

        VertexConsumer vertexconsumer = bufferSource.getBuffer(RenderType.create("no_depth_check", 4194304, RenderPipelines.BLOCK_SCREEN_EFFECT, compositeState));

        // Transforms apply to vertices in reverse order: translate, scale 1.5, then flip Y, so
        // model y = 0 becomes -1, then -1.5, then +1.5 above the entity's origin.
        poseStack.scale(1.0f, -1.0f, 1.0f);
        poseStack.scale(1.5f, 1.5f, 1.5f);
        poseStack.translate(0.0f, -1.0f, 0.0f);

        // NO_OVERLAY draws without the hurt or white-flash tint; packedLight comes straight from
        // the caller.
        this.model.renderToBuffer(poseStack, vertexconsumer, packedLight, OverlayTexture.NO_OVERLAY);

        poseStack.popPose();

    }

}
