// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: only its camera (no frames are drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera getMainCamera() {
        return mainCamera;
    }
}
