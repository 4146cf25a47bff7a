// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard (named state; nothing is set on a GPU).
package net.minecraft.client.renderer;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String name;

    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class TextureStateShard extends RenderStateShard {
        private final Optional<ResourceLocation> texture;

        public TextureStateShard(ResourceLocation texture, boolean mipmap) {
            super("texture");
            this.texture = Optional.of(texture);
        }

        public Optional<ResourceLocation> cutoutTexture() {
            return texture;
        }

        @Override
        public String toString() {
            return name + "[" + texture.map(ResourceLocation::toString).orElse("") + "]";
        }
    }
}
