// Stand-in for Minecraft's net.minecraft.client.renderer.culling.Frustum: the camera sees everything within its view distance.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final double camX;
    private final double camY;
    private final double camZ;
    private final double viewDistance;

    public Frustum(double camX, double camY, double camZ, double viewDistance) {
        this.camX = camX;
        this.camY = camY;
        this.camZ = camZ;
        this.viewDistance = viewDistance;
    }

    public boolean isVisible(AABB box) {
        double dx = Math.max(Math.max(box.minX - camX, camX - box.maxX), 0.0);
        double dy = Math.max(Math.max(box.minY - camY, camY - box.maxY), 0.0);
        double dz = Math.max(Math.max(box.minZ - camZ, camZ - box.maxZ), 0.0);
        return dx * dx + dy * dy + dz * dz <= viewDistance * viewDistance;
    }
}
