/*
 * Defines the client-side model for the good core as an empty mesh: a bare root part with no
 * children, on a 64 by 64 texture. GOOD_CORE_LAYER is the layer key tied to createBodyLayer.
 * setupAnim only resets every part to its default pose and ignores its arguments.
 */
package com.dorvavio.neokerka.blockentities.good_core;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GoodCoreModel extends Model {
    public static final ModelLayerLocation GOOD_CORE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "good_core_block_entity"), "main");

    public GoodCoreModel(ModelPart root) {
        super(root, RenderType::entitySolid);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // No child parts are added to the root, so the baked model has no geometry.
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    public void setupAnim(int time, float partialTick, boolean isJigglin) {
        // Resetting before any per-frame change keeps poses from carrying over between frames.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
