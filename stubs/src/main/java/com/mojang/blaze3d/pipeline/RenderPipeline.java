// Stand-in for Mojang's com.mojang.blaze3d.pipeline.RenderPipeline (a named pipeline; nothing is drawn).
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.ResourceLocation;

public class RenderPipeline {
    private final ResourceLocation location;

    public RenderPipeline(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
