/*
 * Client model for the neyasyt entity, registered under the neokerka:neyasyt/main layer.
 * createBodyLayer builds the layer on a 64 by 64 texture. setupAnim runs EntityModel's setup and
 * then resets every part, leaving the model at its rest pose.
 */
package com.dorvavio.neokerka.entity.custom.neyasyt;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class NeyasytModel extends EntityModel<NeyasytRenderState> {
    public static final ModelLayerLocation NEYASYT_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "neyasyt"), "main");

    public NeyasytModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(NeyasytRenderState state) {
        super.setupAnim(state);
        // Because the reset follows super.setupAnim, whatever the base setup changed is undone.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
