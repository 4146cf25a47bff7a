// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (packed overlay values only).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
