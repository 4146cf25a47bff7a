/*
 * Draws a Burlak with its model and, while it is damaged, a seven-sided beam fading from red to
 * green that runs from the mob to its CrystalShield. extractRenderState copies the shield UUID,
 * the damaged flag and the attack animation from the entity; render then finds the shield in the
 * local player's level, takes its offset from the mob and passes that to renderGeneralBeams before
 * drawing the model. Culling is turned off, so the mob and its beam are drawn wherever the camera
 * looks.
 */
package com.dorvavio.neokerka.entity.custom.burlak;

import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class BurlakRenderer extends MobRenderer<Burlak, BurlakRenderState, BurlakModel> {
    public BurlakRenderer(EntityRendererProvider.Context context) {
        // The model is baked from BURLAK_LAYER, and 0.65 is the shadow radius.
        super(context, new BurlakModel(context.bakeLayer(BurlakModel.BURLAK_LAYER)), 0.65F);
        this.addLayer(new BurlakRenderLayer(this, context.getModelSet(), context));
    }

    public BurlakRenderState createRenderState() {
        return new BurlakRenderState();
    }

    @Override
    public void extractRenderState(Burlak entity, BurlakRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Render works only from this state, so anything render needs from the entity must be
        // copied here.
        state.targetShieldUUID = entity.getTargetShield();
        state.isDamaged = entity.isDamaged();
        state.attackState.copyFrom(entity.attackState);
    }

    /**
     * Together with affectedByCulling, this draws the mob even outside the view frustum, so a beam
     * toward an on-screen shield is not lost.
     */
    public boolean shouldRender(Burlak livingEntity, Frustum camera, double camX, double camY, double camZ) {
        return true;
    }

    public boolean affectedByCulling(Burlak display) {
        return false;
    }

    @Override
    public void render(BurlakRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        Minecraft mc = Minecraft.getInstance();
        // The shield is resolved by UUID in the client level of the local player; a null result
        // skips the beam.
        CrystalShield shield = (CrystalShield) mc.player.level().getEntity(state.targetShieldUUID);

        if (shield != null) {
            if (state.isDamaged) {
                // Offset from mob to shield, relative to the pose origin at the mob.
                float x = (float) (shield.getX() - state.x);
                float y = (float) (shield.getY() - state.y);
                float z = (float) (shield.getZ() - state.z);

                ResourceLocation CRYSTAL_BEAM_LOCATION = ResourceLocation.withDefaultNamespace(
                        "textures/entity/end_crystal/end_crystal_beam.png"
                );

                RenderType BEAM = RenderType.entitySmoothCutout(CRYSTAL_BEAM_LOCATION);

                renderGeneralBeams(
                        x, y, z, state.partialTick,
                        (int) (state.ageInTicks - state.partialTick + 0.01),
                        poseStack, bufferSource, packedLight, BEAM,
                        0.2f, 0.5f, 7, 0.02f,
                        16.0f, 0xFFFF0000, 0xFF00FF00, 1.0f
                );
            }
        }

        super.render(state, poseStack, bufferSource, packedLight);
    }

    /**
     * Builds a prism of totalSides quads along local +Z, from the origin to the target offset,
     * widening from startR to endR; colour runs from startColor to endColor and the texture V
     * coordinate scrolls over time.
     */
    public static void renderGeneralBeams(
            float targetX, float targetY, float targetZ,
            float partialTick, int tickCount,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, RenderType beamTexture,
            float startR, float endR, int totalSides, float scrollSpeed,
            float textureScale, int startColor, int endColor, float heightOffset
    ) {
        // The horizontal length sets the pitch; the full length sets the beam's length and how
        // often the texture repeats.
        float horDist = Mth.sqrt(targetX * targetX + targetZ * targetZ);
        float totalDist = Mth.sqrt(targetX * targetX + targetY * targetY + targetZ * targetZ);

        poseStack.pushPose();

        // The rotations and length below use the unshifted offset, so the whole beam, end
        // included, is raised by heightOffset.
        poseStack.translate(0.0F, heightOffset, 0.0F);

        // A yaw about Y from the horizontal direction, followed by a pitch about X from horizontal
        // distance against height, points local Z, where the vertices are laid, at the target.
        poseStack.mulPose(Axis.YP.rotation((float) (-Math.atan2(targetZ, targetX)) - ((float) Math.PI / 2F)));
        poseStack.mulPose(Axis.XP.rotation((float) (-Math.atan2(horDist, targetY)) - ((float) Math.PI / 2F)));

        VertexConsumer vertexconsumer = bufferSource.getBuffer(beamTexture);

        float smoothTick = (float) tickCount + partialTick;
        float textureScrollStart = 0.0F - smoothTick * scrollSpeed;
        // V spans totalDist / textureScale, so the texture repeats once per textureScale blocks (a
        // 32-block beam at scale 16 shows two repeats) and shifts by scrollSpeed each tick.
        float textureScrollEnd = totalDist / textureScale - smoothTick * scrollSpeed;

        PoseStack.Pose curPose = poseStack.last();

        // Each pass draws one side between angles i and i+1; with 7 sides each spans 2π/7.
        for (int i = 0; i < totalSides; i++) {
            float prevAngle = (float) i * ((float) Math.PI * 2F) / (float) totalSides;
            float curAngle = (float) (i + 1) * ((float) Math.PI * 2F) / (float) totalSides;

            float prevX = Mth.sin(prevAngle);
            float prevY = Mth.cos(prevAngle);
            float curX = Mth.sin(curAngle);
            float curY = Mth.cos(curAngle);

            // U runs from 0 to 1 around the circumference.
            float prevU = (float) i / (float) totalSides;
            float curU = (float) (i + 1) / (float) totalSides;

            // The face normal is the normalised midpoint of the two edge directions, shared by all
            // four vertices so each side shades flat; totalSides must not be 2, because the
            // opposite edges then give a zero-length midpoint.
            float midX = (prevX + curX) / 2.0F;
            float midY = (prevY + curY) / 2.0F;
            float normalLen = Mth.sqrt(midX * midX + midY * midY);
            float normX = midX / normalLen;
            float normY = midY / normalLen;

            // Четырёхугольник одной грани луча
            vertexconsumer.addVertex(curPose, prevX * startR, prevY * startR, 0.0F)
                    .setColor(startColor).setUv(prevU, textureScrollStart)
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight)
                    .setNormal(curPose, normX, normY, 0.0F);

            // Start vertices take startColor and the start V value, end vertices take endColor and
            // the end V value, so colour and texture blend along the length.
            vertexconsumer.addVertex(curPose, prevX * endR, prevY * endR, totalDist)
                    .setColor(endColor).setUv(prevU, textureScrollEnd)
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight)
                    .setNormal(curPose, normX, normY, 0.0F);

            vertexconsumer.addVertex(curPose, curX * endR, curY * endR, totalDist)
                    .setColor(endColor).setUv(curU, textureScrollEnd)
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight)
                    .setNormal(curPose, normX, normY, 0.0F);
            vertexconsumer.addVertex(curPose, curX * startR, curY * startR, 0.0F)
                    .setColor(startColor).setUv(curU, textureScrollStart)
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight)
                    .setNormal(curPose, normX, normY, 0.0F);
        }

        // Popping restores the stack, so super.render draws the model without the beam's rotation.
        poseStack.popPose();
    }

    /**
     * Texture from the mod's own namespace, unlike the beam texture, which uses the default
     * namespace.
     */
    public ResourceLocation getTextureLocation(BurlakRenderState state) {
        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/burlak/burlak.png");
    }
}
