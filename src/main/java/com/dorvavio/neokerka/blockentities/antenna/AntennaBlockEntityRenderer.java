/*
 * Client renderer for the antenna block entity. Each frame it places the model at the block's
 * centre and flips it upright, feeds the entity's jiggle counter and flag into the model's
 * animation, then draws it with the antenna texture at the block's light level. The model is baked
 * once, from ANTENNA_LAYER, when the renderer is built.
 */
package com.dorvavio.neokerka.blockentities.antenna;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class AntennaBlockEntityRenderer implements BlockEntityRenderer<AntennaBlockEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("neokerka", "textures/block/antenna.png");
    private final AntennaModel model;

    public AntennaBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new AntennaModel(context.bakeLayer(AntennaModel.ANTENNA_LAYER));
    }

    @Override
    public void render(AntennaBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, Vec3 cameraPos) {
        // The push here is balanced by the pop at the end, so the translation and rotation stay
        // local to this block.
        poseStack.pushPose();

        // The translation moves to the block's horizontal centre and 1.5 blocks up. The 180° Z
        // rotation then turns the downward-built model upright, so it ends up standing on the
        // block.
        poseStack.translate(0.5, 1.5, 0.5);
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));

        // The jiggle time and flag are read from the block entity each frame, and partialTick
        // smooths the wobble between ticks.
        this.model.setupAnim(blockEntity.getJiggleTime(), partialTick, blockEntity.isJigglin());
        VertexConsumer vertexConsumer = bufferSource.getBuffer(this.model.renderType(TEXTURE));
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay);

        poseStack.popPose();
    }
}
