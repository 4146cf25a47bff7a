/*
 * Client renderer for the komar that draws its baked model with a 0.1 block shadow, adds the komar
 * layer and chooses a texture from the countdown. extractRenderState copies the synced countdown
 * into the state each frame, and getTextureLocation reads it from there.
 */
package com.dorvavio.neokerka.entity.custom.komar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KomarRenderer extends MobRenderer<Komar, KomarRenderState, KomarModel> {
    public KomarRenderer(EntityRendererProvider.Context context) {
        super(context, new KomarModel(context.bakeLayer(KomarModel.KOMAR_LAYER)), 0.1f);
        addLayer(new KomarRenderLayer(this, context.getModelSet(), context));
    }

    @Override
    public KomarRenderState createRenderState() {
        return new KomarRenderState();
    }

    @Override
    public void extractRenderState(Komar entity, KomarRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.ticksTillDespawn = entity.getTicksTillDespawn();
    }

    @Override
    public void render(KomarRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(state, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(KomarRenderState state) {
        // Below 600 ticks, the last 30 seconds, the malaria texture is used: 599 gives the malaria
        // skin, while 600 still gives the normal one.
        if (state.ticksTillDespawn < 600)
            return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/komar/komar_malaria.png");

        return ResourceLocation.fromNamespaceAndPath("neokerka", "textures/entity/komar/komar.png");
    }
}
