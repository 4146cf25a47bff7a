// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: an item renders as one textured quad.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    private final ItemModelResolver resolver;

    public ItemRenderer(ItemModelResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Draws one textured quad and ignores display context, level and seed, where the game renders
     * the item's full model.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack,
                             MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.isEmpty()) {
            return;
        }
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityCutout(resolver.textureOf(stack)));
        for (int i = 0; i < 4; i++) {
            float u = i == 1 || i == 2 ? 1 : 0, v = i >= 2 ? 1 : 0;
            buffer.addVertex(poseStack.last(), u - 0.5F, v - 0.5F, 0.0F).setColor(-1).setUv(u, v).setOverlay(packedOverlay)
                    .setLight(packedLight).setNormal(poseStack.last(), 0.0F, 0.0F, 1.0F);
        }
    }
}
