// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder (texture offsets are not kept).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float dx, float dy, float dz, CubeDeformation deformation) {
        float g = deformation.grow;
        cubes.add(new ModelPart.Cube(new float[] {x - g, y - g, z - g}, new float[] {x + dx + g, y + dy + g, z + dz + g}));
        return this;
    }
}
