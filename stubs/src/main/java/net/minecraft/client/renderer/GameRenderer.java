// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: a frame sets up the camera on the local player and renders
// the level's entities, block entities and particles into a vertex-counting buffer source (no pixels).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    private static final double VIEW_DISTANCE = 12 * 16;
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    public MultiBufferSource.BufferSource renderLevel(DeltaTracker deltaTracker) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        if (minecraft.level == null || minecraft.player == null) {
            return buffers;
        }
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        CameraType cameraType = minecraft.options.getCameraType();
        mainCamera.setup(minecraft.level, minecraft.player, !cameraType.isFirstPerson(), cameraType.isMirrored(), partialTick);
        Vec3 cam = mainCamera.getPosition();
        Frustum frustum = new Frustum(cam.x, cam.y, cam.z, VIEW_DISTANCE);
        PoseStack poseStack = new PoseStack();

        EntityRenderDispatcher entityRenderDispatcher = minecraft.getEntityRenderDispatcher();
        entityRenderDispatcher.prepare(mainCamera);
        for (Entity entity : minecraft.level.getAllEntities()) {
            if (entity.isRemoved() || (entity == mainCamera.getEntity() && !mainCamera.isDetached())) {
                continue;
            }
            if (entityRenderDispatcher.shouldRender(entity, frustum, cam.x, cam.y, cam.z)) {
                entityRenderDispatcher.render(entity, entity.getX() - cam.x, entity.getY() - cam.y, entity.getZ() - cam.z, partialTick,
                        poseStack, buffers, LightTexture.FULL_BRIGHT);
            }
        }

        BlockEntityRenderDispatcher blockEntityRenderDispatcher = minecraft.getBlockEntityRenderDispatcher();
        blockEntityRenderDispatcher.prepare(mainCamera);
        for (BlockEntity blockEntity : minecraft.level.getBlockEntities()) {
            blockEntityRenderDispatcher.render(blockEntity, partialTick, poseStack, buffers);
        }

        minecraft.particleEngine.render(mainCamera, partialTick, buffers);
        buffers.endBatch();
        return buffers;
    }
}
