/*
 * Draws the Dorvavio's main-hand item on the right arm of the parent model as posed for the
 * current frame. The body and r_arm transforms are composed onto the pose stack, then a fixed
 * offset chosen by the stack's bullet count is added, and the item is rotated into place and
 * drawn.
 */
package com.dorvavio.neokerka.entity.custom.dorvavio;

import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

public class DorvavioEntityRenderLayer extends RenderLayer<DorvavioEntityRenderState, DorvavioEntityModel> {
    private final DorvavioEntityModel model;
    private final ItemRenderer itemRenderer;

    public DorvavioEntityRenderLayer(DorvavioEntityRenderer renderer, EntityModelSet entityModelSet, EntityRendererProvider.Context context) {
        super(renderer);
        this.model = new DorvavioEntityModel(entityModelSet.bakeLayer(DorvavioEntityModel.DORVAVIO_LAYER));
        this.itemRenderer = new ItemRenderer(context.getItemModelResolver());
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight,
                       DorvavioEntityRenderState renderState, float yRot, float xRot) {
        // Nothing has been pushed yet, so returning early leaves the pose stack balanced.
        if (renderState.heldItem.isEmpty()) return;

        poseStack.pushPose();

        // Applying body and then r_arm, in tree order, reproduces the arm transform set by
        // setupAnim, so the item follows the animations.
        ModelPart body = getParentModel().body;
        body.translateAndRotate(poseStack);
        ModelPart rArm = getParentModel().r_arm;
        rArm.translateAndRotate(poseStack);

        // A stack without NUM_BULLETS counts as 1, so only an explicit value below 1 picks the 0.7
        // offset. For example, 0 bullets gives (0.025, 0.7, -0.1) and 3 bullets gives (0.05, 0.5,
        // -0.1).
        if (renderState.heldItem.getOrDefault(ModDataComponents.NUM_BULLETS.get(), 1) < 1) {
            poseStack.translate(0.025, 0.7, -0.1);
        } else {
            poseStack.translate(0.05, 0.5, -0.1);
        }
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0f));
        poseStack.mulPose(Axis.YP.rotationDegrees(7.5f));
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0f));

        // Uses the first-person right-hand display transforms, with no level and seed 0. The
        // popPose below undoes every transform applied since the push.
        itemRenderer.renderStatic(
                renderState.heldItem,
                ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                packedLight,
                OverlayTexture.NO_OVERLAY,
                poseStack,
                multiBufferSource,
                null,
                0
        );

        poseStack.popPose();
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
