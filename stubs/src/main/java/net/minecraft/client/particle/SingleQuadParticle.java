// Stand-in for Minecraft's net.minecraft.client.particle.SingleQuadParticle: one quad facing along a rotation.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        renderRotatedQuad(buffer, camera, camera.rotation(), partialTick);
    }

    protected void renderRotatedQuad(VertexConsumer buffer, Camera camera, Quaternionf quaternion, float partialTick) {
        Vec3 cam = camera.getPosition();
        float[][] corners = {{1, -1}, {1, 1}, {-1, 1}, {-1, -1}};
        for (float[] c : corners) {
            // Unlike Minecraft, position ignores partialTick, UVs span 0 to 1 rather than the
            // sprite's, and light is one fixed value.
            Vector3f v = new Vector3f(c[0], c[1], 0).rotate(quaternion).mul(quadSize).add((float) (x - cam.x), (float) (y - cam.y), (float) (z - cam.z));
            buffer.addVertex(v.x(), v.y(), v.z()).setUv((c[0] + 1) / 2, (1 - c[1]) / 2).setColor(1.0F, 1.0F, 1.0F, alpha).setLight(15728880);
        }
    }
}
