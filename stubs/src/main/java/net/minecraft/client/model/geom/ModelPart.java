// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a posed part with boxes and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Quaternionf;

public final class ModelPart {
    /**
     * Unlike Minecraft's ModelPart, there are no scale fields and no visible flag, so render
     * always draws every part.
     */
    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public void resetPose() {
        PartPose p = initialPose;
        x = p.x();
        y = p.y();
        z = p.z();
        xRot = p.xRot();
        yRot = p.yRot();
        zRot = p.zRot();
    }

    public ModelPart getChild(String name) {
        return children.get(name);
    }

    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>(List.of(this));
        children.values().forEach(child -> parts.addAll(child.getAllParts()));
        return parts;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) {
            cube.compile(poseStack.last(), buffer, packedLight, packedOverlay);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay);
        }
        poseStack.popPose();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    // A box (in sixteenths of a block): six faces of four vertices each.
    public record Cube(float[] min, float[] max) {
        void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay) {
            for (int face = 0; face < 6; face++) {
                int a = face / 2, b = (a + 1) % 3, c = (a + 2) % 3;
                float[] normal = new float[3];
                normal[a] = face % 2 * 2 - 1;
                for (int i = 0; i < 4; i++) {
                    float[] p = new float[3];
                    p[a] = (face % 2 == 0 ? min : max)[a] / 16.0F;
                    p[b] = (i == 1 || i == 2 ? max : min)[b] / 16.0F;
                    p[c] = (i >= 2 ? max : min)[c] / 16.0F;
                    // UVs here are the vertex's position in blocks and the colour is always opaque
                    // white; Minecraft takes UVs from texture offsets and colour from its caller.
                    buffer.addVertex(pose, p[0], p[1], p[2]).setColor(-1).setUv(p[b], p[c]).setOverlay(packedOverlay)
                            .setLight(packedLight).setNormal(pose, normal[0], normal[1], normal[2]);
                }
            }
        }
    }
}
