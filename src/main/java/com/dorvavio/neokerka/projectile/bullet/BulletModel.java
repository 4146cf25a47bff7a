/*
 * Supplies the bullet model layer: createBodyLayer builds a 64 by 64 texture layer with no child
 * parts added to its root, and setupAnim resets every part's pose on each call instead of
 * animating anything.
 */
package com.dorvavio.neokerka.projectile.bullet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class BulletModel extends EntityModel<BulletRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "bullet"), "main");

    public BulletModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot();


        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(BulletRenderState state) {
        super.setupAnim(state);
        // Resetting all parts, the root included, means no rotation or offset set on an earlier
        // call carries into this one.
        this.root().getAllParts().forEach(ModelPart::resetPose);

    }
}
