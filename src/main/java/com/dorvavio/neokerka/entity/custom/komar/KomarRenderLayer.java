/*
 * Render layer for the komar that bakes its own komar model and builds an item renderer from the
 * context's item model resolver, exposing the item renderer through a getter. Its render method
 * draws nothing, so the layer adds no visuals on top of the base model.
 */
package com.dorvavio.neokerka.entity.custom.komar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class KomarRenderLayer extends RenderLayer<KomarRenderState, KomarModel> {
    private final KomarModel model;
    private final ItemRenderer itemRenderer;

    public KomarRenderLayer(KomarRenderer renderer, EntityModelSet entityModelSet, EntityRendererProvider.Context context) {
        super(renderer);
        model = new KomarModel(entityModelSet.bakeLayer(KomarModel.KOMAR_LAYER));
        itemRenderer = new ItemRenderer(context.getItemModelResolver());
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, KomarRenderState komarRenderState, float v, float v1) {
    }
}
