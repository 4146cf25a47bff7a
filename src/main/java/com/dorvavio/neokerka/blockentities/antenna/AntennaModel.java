/*
 * Model for the antenna block entity. It is drawn with the solid entity render type on a 64 by 64
 * texture. setupAnim clears every part's pose each frame and then, only while jiggling, tilts the
 * root around Z in a sine wave.
 */
package com.dorvavio.neokerka.blockentities.antenna;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AntennaModel extends Model {
    public static final ModelLayerLocation ANTENNA_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "antenna_block_entity"), "main");

    public AntennaModel(ModelPart root) {
        super(root, RenderType::entitySolid);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    public void setupAnim(int time, float partialTick, boolean isJigglin) {
        // Resetting each part first keeps the tilt from lingering after a jiggle ends or building
        // up across frames.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Wobble once over the 8 ticks of a jiggle
        if (isJigglin) {
            // The tilt peaks at 0.1 radians. For example, time 2 and partialTick 0 give
            // sin(2/8·2π) = sin(π/2) = 1, so zRot is 0.1. At time 4 the sine is back to 0.
            this.root().zRot = Mth.sin((time + partialTick) / 8.0F * ((float) Math.PI * 2F)) * 0.1F;
        }
    }
}
