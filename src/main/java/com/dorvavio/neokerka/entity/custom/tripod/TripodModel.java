/*
 * Client model for the tripod entity, bound to the neokerka:tripod/main layer. The layer is built
 * on a 64 by 64 texture. Each setupAnim call performs the base setup and then resets every part's
 * pose.
 */
package com.dorvavio.neokerka.entity.custom.tripod;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class TripodModel extends EntityModel<TripodRenderState> {
    public static final ModelLayerLocation TRIPOD_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "tripod"), "main");

    public TripodModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(TripodRenderState state) {
        super.setupAnim(state);
        // With the reset last, every frame draws all parts at their default pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
