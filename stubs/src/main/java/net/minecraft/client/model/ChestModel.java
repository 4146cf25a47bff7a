// Stand-in for Minecraft's net.minecraft.client.model.ChestModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public class ChestModel extends Model {
    public ChestModel(ModelPart root) {
        super(root, RenderType::entitySolid);
    }
}
