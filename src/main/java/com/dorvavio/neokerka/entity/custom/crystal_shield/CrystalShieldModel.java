/*
 * Client model for the crystal shield entity, tied to the neokerka:crystal_shield/main layer. Its
 * layer definition uses a 64 by 64 texture. Every animation pass first runs EntityModel's setup,
 * then resets all parts to their default pose.
 */
package com.dorvavio.neokerka.entity.custom.crystal_shield;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class CrystalShieldModel extends EntityModel<CrystalShieldRenderState> {
    public static final ModelLayerLocation CRYSTAL_SHIELD_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "crystal_shield"), "main");

    public CrystalShieldModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(CrystalShieldRenderState state) {
        super.setupAnim(state);
        // The reset runs after the base setup, so each frame ends with all parts at rest.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
