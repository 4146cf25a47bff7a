// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named pipeline with an optional texture; equal by both.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private final int bufferSize;
    private final RenderPipeline pipeline;
    private final Optional<ResourceLocation> texture;

    protected RenderType(String name, int bufferSize, RenderPipeline pipeline, Optional<ResourceLocation> texture) {
        super(name);
        this.bufferSize = bufferSize;
        this.pipeline = pipeline;
        this.texture = texture;
    }

    public static RenderType entitySolid(ResourceLocation location) {
        return new RenderType("entity_solid", 1536, RenderPipelines.ENTITY_SOLID, Optional.of(location));
    }

    public static RenderType entityCutout(ResourceLocation location) {
        return new RenderType("entity_cutout", 1536, RenderPipelines.ENTITY_CUTOUT, Optional.of(location));
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return new RenderType("entity_cutout_no_cull", 1536, RenderPipelines.ENTITY_CUTOUT_NO_CULL, Optional.of(location));
    }

    public static RenderType entitySmoothCutout(ResourceLocation location) {
        return new RenderType("entity_smooth_cutout", 1536, RenderPipelines.ENTITY_SMOOTH_CUTOUT, Optional.of(location));
    }

    public static RenderType entityTranslucent(ResourceLocation location) {
        return new RenderType("entity_translucent", 1536, RenderPipelines.ENTITY_TRANSLUCENT, Optional.of(location));
    }

    public static RenderType lines() {
        return new RenderType("lines", 1536, RenderPipelines.LINES, Optional.empty());
    }

    public static RenderType create(String name, int bufferSize, RenderPipeline pipeline, CompositeState state) {
        return new RenderType(name, bufferSize, pipeline, state.textureState.cutoutTexture());
    }

    public int bufferSize() {
        return bufferSize;
    }

    public RenderPipeline pipeline() {
        return pipeline;
    }

    public Optional<ResourceLocation> texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && pipeline == other.pipeline && texture.equals(other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return "RenderType[" + name + texture.map(t -> ":" + t).orElse("") + "]";
    }

    public static final class CompositeState {
        final RenderStateShard.TextureStateShard textureState;
        final boolean outline;

        CompositeState(RenderStateShard.TextureStateShard textureState, boolean outline) {
            this.textureState = textureState;
            this.outline = outline;
        }

        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private RenderStateShard.TextureStateShard textureState;

            public CompositeStateBuilder setTextureState(RenderStateShard.TextureStateShard textureState) {
                this.textureState = textureState;
                return this;
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(textureState, outline);
            }
        }
    }
}
