// Stand-in for Mojang's com.mojang.blaze3d.pipeline.RenderPipeline (a named pipeline; nothing is drawn).
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.ResourceLocation;

public record RenderPipeline(ResourceLocation getLocation) {
}
