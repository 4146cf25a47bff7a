// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import org.joml.Quaternionf;

import net.minecraft.client.Camera;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class EntityRenderDispatcher implements ResourceManagerReloadListener {
    private Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();
    private final ItemModelResolver itemModelResolver;
    private final Supplier<EntityModelSet> entityModels;
    public Camera camera;
    private Quaternionf cameraOrientation = new Quaternionf();
    private boolean renderHitBoxes;

    public EntityRenderDispatcher(ItemModelResolver itemModelResolver, Supplier<EntityModelSet> entityModels) {
        this.itemModelResolver = itemModelResolver;
        this.entityModels = entityModels;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this, itemModelResolver, entityModels.get()));
    }


    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
    }


    public Quaternionf cameraOrientation() {
        return cameraOrientation;
    }

    public double distanceToSqr(Entity entity) {
        if (camera == null) {
            return 0.0;
        }
        return camera.getPosition().distanceToSqr(entity.position());
    }

    public boolean shouldRenderHitBoxes() {
        return renderHitBoxes;
    }

    public void setRenderHitBoxes(boolean renderHitBoxes) {
        this.renderHitBoxes = renderHitBoxes;
    }

    public <E extends Entity> boolean shouldRender(E entity, Frustum frustum, double camX, double camY, double camZ) {
        EntityRenderer<? super E, ?> renderer = getRenderer(entity);
        return renderer != null && renderer.shouldRender(entity, frustum, camX, camY, camZ);
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float partialTick, PoseStack poseStack,
                                          MultiBufferSource bufferSource, int packedLight) {
        EntityRenderer<? super E, ?> renderer = getRenderer(entity);
        if (renderer == null) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        renderState(entity, renderer, partialTick, poseStack, bufferSource, packedLight);
        if (renderHitBoxes) {
            renderHitbox(poseStack, bufferSource.getBuffer(RenderType.lines()), entity);
        }
        poseStack.popPose();
    }

    private <E extends Entity, S extends EntityRenderState> void renderState(E entity, EntityRenderer<? super E, S> renderer, float partialTick,
                                                                            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        S state = renderer.createRenderState(entity, partialTick);
        renderer.render(state, poseStack, bufferSource, packedLight);
    }

    // The twelve edges of the entity's box as lines.
    private static void renderHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity) {
        AABB box = entity.getBoundingBox().move(-entity.getX(), -entity.getY(), -entity.getZ());
        float x0 = (float) box.minX, y0 = (float) box.minY, z0 = (float) box.minZ;
        float x1 = (float) box.maxX, y1 = (float) box.maxY, z1 = (float) box.maxZ;
        float[][] edges = {
                {x0, y0, z0, x1, y0, z0}, {x0, y0, z0, x0, y1, z0}, {x0, y0, z0, x0, y0, z1},
                {x1, y0, z0, x1, y1, z0}, {x1, y0, z0, x1, y0, z1}, {x0, y1, z0, x1, y1, z0},
                {x0, y1, z0, x0, y1, z1}, {x0, y0, z1, x1, y0, z1}, {x0, y0, z1, x0, y1, z1},
                {x1, y1, z0, x1, y1, z1}, {x1, y0, z1, x1, y1, z1}, {x0, y1, z1, x1, y1, z1}
        };
        PoseStack.Pose pose = poseStack.last();
        for (float[] edge : edges) {
            buffer.addVertex(pose, edge[0], edge[1], edge[2]).setColor(-1).setNormal(pose, 0.0F, 1.0F, 0.0F);
            buffer.addVertex(pose, edge[3], edge[4], edge[5]).setColor(-1).setNormal(pose, 0.0F, 1.0F, 0.0F);
        }
    }
}
