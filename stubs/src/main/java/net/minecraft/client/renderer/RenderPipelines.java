// Stand-in for Minecraft's net.minecraft.client.renderer.RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.ResourceLocation;

public class RenderPipelines {
    public static final RenderPipeline BLOCK_SCREEN_EFFECT = new RenderPipeline(ResourceLocation.withDefaultNamespace("pipeline/block_screen_effect"));
}
