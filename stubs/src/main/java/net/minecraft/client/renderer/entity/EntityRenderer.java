// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected final EntityRenderDispatcher entityRenderDispatcher;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.entityRenderDispatcher = context.getEntityRenderDispatcher();
    }

    public boolean shouldRender(T entity, Frustum camera, double camX, double camY, double camZ) {
        // The game first asks the entity whether it is near enough to render, but this stub skips
        // that distance check and culls by frustum alone.
        return !affectedByCulling(entity) || camera.isVisible(entity.getBoundingBox().inflate(0.5));
    }

    protected boolean affectedByCulling(T entity) {
        return true;
    }

    protected boolean shouldShowName(T entity, double distanceToCameraSq) {
        return false;
    }

    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }

    public void extractRenderState(T entity, S renderState, float partialTick) {
        renderState.x = entity.getX();
        renderState.y = entity.getY();
        renderState.z = entity.getZ();
        renderState.ageInTicks = entity.tickCount + partialTick;
        renderState.partialTick = partialTick;
    }
}
