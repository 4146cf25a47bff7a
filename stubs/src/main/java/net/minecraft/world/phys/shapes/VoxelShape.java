// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: one box in block-local coordinates, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    /**
     * Null when empty; Minecraft throws.
     */
    public AABB bounds() {
        return box;
    }
}
