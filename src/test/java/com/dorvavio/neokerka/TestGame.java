/*
 * Starts and drives a client-and-server game for tests: the constructor loads the mod for the
 * client side, starts the server, finds Dev in its player list and passes both to the client, so
 * the server must start first. Later calls act on that server, its overworld and the client, and
 * checks of what happened search the static MinecraftServer.RECORD lines by prefix.
 */
package com.dorvavio.neokerka;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.animation.AnimationController;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// The single-player game as the start runs it: the mod loaded for the client, a fresh flat world with Dev.
public final class TestGame {
    public final MinecraftServer server;
    public final ServerPlayer dev;

    public TestGame() {
        ModLoader.load(Dist.CLIENT);
        server = MinecraftServer.start();
        dev = server.getPlayerList().getPlayerByName("Dev");
        Minecraft.start(server, dev);
    }

    public ServerLevel level() {
        return server.overworld();
    }

    public void tick(int ticks) {
        // Each step ticks the server, then the client; zero or a negative count runs nothing.
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            Minecraft.getInstance().tick();
        }
    }

    public int command(String line) {
        return server.runCommand(dev, line);
    }

    public boolean recorded(String start) {
        return MinecraftServer.RECORD.stream().anyMatch(line -> line.startsWith(start));
    }

    public long count(String start) {
        // Every matching line counts, repeats included: two equal lines give 2.
        return MinecraftServer.RECORD.stream().filter(line -> line.startsWith(start)).count();
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level(), EntitySpawnReason.COMMAND);
        // Set before addFreshEntity, so the entity joins the level already at x, y, z.
        entity.setPos(x, y, z);
        level().addFreshEntity(entity);
        return entity;
    }

    // The entities of the class in the overworld, removed ones left out.
    public <T extends Entity> List<T> all(Class<T> type) {
        // -3e7 to 3e7 on each axis covers the whole world, which ends 30 million blocks from its
        // centre.
        return level().getEntitiesOfClass(type, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7));
    }

    // The name of Dev's current animation on the mod's layer, or null.
    public String animation() {
        // Throws ClassCastException if the layer under ANIMATION_LAYER_ID is not an
        // AnimationController.
        var current = ((AnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(Minecraft.getInstance().player, Neokerka.ANIMATION_LAYER_ID)).getCurrentAnimation();
        return current == null ? null : current.animation().name();
    }
}
