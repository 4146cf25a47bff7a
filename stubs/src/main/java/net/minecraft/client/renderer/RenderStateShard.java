// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard (nothing is set on a GPU).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    public static class TextureStateShard extends RenderStateShard {
        final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean mipmap) {
            this.texture = texture;
        }
    }
}
