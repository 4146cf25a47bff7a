// Stand-in for Minecraft's net.minecraft.client.renderer.RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.ResourceLocation;

public class RenderPipelines {
    public static final RenderPipeline ENTITY_SOLID = register("entity_solid");
    public static final RenderPipeline ENTITY_CUTOUT = register("entity_cutout");
    public static final RenderPipeline ENTITY_CUTOUT_NO_CULL = register("entity_cutout_no_cull");
    public static final RenderPipeline ENTITY_SMOOTH_CUTOUT = register("entity_smooth_cutout");
    public static final RenderPipeline ENTITY_TRANSLUCENT = register("entity_translucent");
    public static final RenderPipeline LINES = register("lines");
    public static final RenderPipeline BLOCK_SCREEN_EFFECT = register("block_screen_effect");

    private static RenderPipeline register(String name) {
        return new RenderPipeline(ResourceLocation.withDefaultNamespace("pipeline/" + name));
    }
}
