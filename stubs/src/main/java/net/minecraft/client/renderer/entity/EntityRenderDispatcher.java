// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher: the registered providers, built on reload.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher implements ResourceManagerReloadListener {
    /**
     * Callers fill this public map directly, while the game takes its providers from
     * EntityRenderers' registry.
     */
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final EntityModelSet entityModels;
    /**
     * This stays the identity rotation because no camera ever sets it, unlike the game, which
     * updates it each frame.
     */
    private final Quaternionf cameraOrientation = new Quaternionf();
    private boolean renderHitBoxes;

    public EntityRenderDispatcher(EntityModelSet entityModels) {
        this.entityModels = entityModels;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, new ItemModelResolver(), entityModels);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
    }

    public <E extends Entity> boolean shouldRender(E entity, Frustum frustum, double camX, double camY, double camZ) {
        EntityRenderer<? super E, ?> renderer = getRenderer(entity);
        return renderer != null && renderer.shouldRender(entity, frustum, camX, camY, camZ);
    }

    /**
     * Only the renderer's own output is drawn; the game's version also adds shadows, fire and hit
     * boxes.
     */
    public <E extends Entity> void render(E entity, double x, double y, double z, float partialTick, PoseStack poseStack,
                                          MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        render(entity, getRenderer(entity), partialTick, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }

    private <E extends Entity, S extends EntityRenderState> void render(E entity, EntityRenderer<? super E, S> renderer, float partialTick,
                                                                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        renderer.render(renderer.createRenderState(entity, partialTick), poseStack, bufferSource, packedLight);
    }

    public Quaternionf cameraOrientation() {
        return cameraOrientation;
    }

    public boolean shouldRenderHitBoxes() {
        return renderHitBoxes;
    }

    public void setRenderHitBoxes(boolean renderHitBoxes) {
        this.renderHitBoxes = renderHitBoxes;
    }
}
