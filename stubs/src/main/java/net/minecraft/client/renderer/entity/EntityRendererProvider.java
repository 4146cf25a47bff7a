// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /**
     * Holds three of the game's many Context values.
     */
    record Context(EntityRenderDispatcher getEntityRenderDispatcher, ItemModelResolver getItemModelResolver, EntityModelSet getModelSet) {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return getModelSet.bakeLayer(layer);
        }
    }
}
