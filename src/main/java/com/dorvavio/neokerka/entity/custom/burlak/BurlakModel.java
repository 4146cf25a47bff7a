/*
 * Client model for the burlak entity, reached through the neokerka:burlak/main layer.
 * createBodyLayer supplies the layer's mesh on a 64 by 64 texture. Each animation pass runs the
 * base setup and then returns every part to its rest pose, so no motion carries between frames.
 */
package com.dorvavio.neokerka.entity.custom.burlak;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class BurlakModel extends EntityModel<BurlakRenderState> {
    public static final ModelLayerLocation BURLAK_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "burlak"), "main");

    public BurlakModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(BurlakRenderState state) {
        super.setupAnim(state);
        // Every part's pose resets after super.setupAnim, so any pose the base setup applied is
        // cleared.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
