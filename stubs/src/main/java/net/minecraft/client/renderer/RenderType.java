// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a name and its texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entitySolid(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType entitySmoothCutout(ResourceLocation texture) {
        return new RenderType("entity_smooth_cutout", texture);
    }

    public static RenderType create(String name, int bufferSize, RenderPipeline pipeline, CompositeState state) {
        // Only the name and texture are kept; Minecraft's type also keeps the buffer size,
        // pipeline and other state given here.
        return new RenderType(name, state.texture());
    }

    public record CompositeState(ResourceLocation texture) {
        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private ResourceLocation texture;

            public CompositeStateBuilder setTextureState(RenderStateShard.TextureStateShard textureState) {
                texture = textureState.texture;
                return this;
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(texture);
            }
        }
    }
}
