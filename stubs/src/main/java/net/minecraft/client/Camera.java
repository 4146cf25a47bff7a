// Stand-in for Minecraft's net.minecraft.client.Camera: at the origin, looking along its rotation.
package net.minecraft.client;

import org.joml.Quaternionf;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();

    public Vec3 getPosition() {
        return Vec3.ZERO;
    }

    public Quaternionf rotation() {
        return rotation;
    }
}
