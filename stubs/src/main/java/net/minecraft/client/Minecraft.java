// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client half of the single-player game, in the same process as the server.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public LocalPlayer player;
    public ClientLevel level;
    private GameProfile gameProfile = new GameProfile(new UUID(0, 0), "Player");
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(entityModels);
    private final BlockColors blockColors = new BlockColors();
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>(List.of(entityRenderDispatcher, blockEntityRenderDispatcher));
    private MinecraftServer server;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // Connects the client to the integrated server as the given player (the client keeps its own GameProfile of it, as the session's).
    public static Minecraft start(MinecraftServer server, ServerPlayer player) {
        Minecraft mc = getInstance();
        mc.server = server;
        mc.gameProfile = new GameProfile(new UUID(player.getUUID().getMostSignificantBits(), player.getUUID().getLeastSignificantBits()), player.getGameProfile().getName());
        mc.level = null;
        mc.sync();
        return mc;
    }

    /**
     * Ticks only the client players, sounds and particles between the Pre and Post events; the
     * game's tick also runs the level, screens, input and the connection.
     */
    public void tick() {
        sync();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) {
            level.players().forEach(AbstractClientPlayer::tick);
        }
        soundManager.tick();
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // Follows the server: the local player's level, and one client player per server player there.
    private void sync() {
        // Reads the server's players directly in place of packets: the game's client learns of the
        // level and of other players only from what the server sends it.
        ServerPlayer me = server == null ? null : server.getPlayerList().getPlayer(gameProfile.getId());
        if (me == null) {
            return;
        }
        ServerLevel serverLevel = (ServerLevel) me.level();
        if (level == null || level.getServerLevel() != serverLevel) {
            level = new ClientLevel(serverLevel);
            player = null;
        }
        List<UUID> present = new ArrayList<>();
        for (ServerPlayer sp : server.getPlayerList().getPlayers()) {
            if (sp.isRemoved() || sp.level() != serverLevel) {
                continue;
            }
            present.add(sp.getUUID());
            if (level.getPlayerByUUID(sp.getUUID()) == null) {
                AbstractClientPlayer cp = sp == me ? (player = new LocalPlayer(level, gameProfile)) : new RemotePlayer(level, sp.getGameProfile());
                cp.copyFrom(sp);
                level.addPlayer(cp);
            }
        }
        for (AbstractClientPlayer cp : level.players()) {
            if (!present.contains(cp.getUUID())) {
                level.removePlayer(cp);
            }
        }
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public BlockColors getBlockColors() {
        return blockColors;
    }

    /**
     * Always 1, whereas the game's partial tick changes from frame to frame.
     */
    public DeltaTracker getDeltaTracker() {
        return DeltaTracker.ONE;
    }

    public void addReloadListener(PreparableReloadListener listener) {
        reloadListeners.add(listener);
    }

    /**
     * Runs at once on the calling thread and calls only ResourceManagerReloadListener instances,
     * each with a new client resource manager; other PreparableReloadListeners get nothing, while
     * the game reloads every listener asynchronously.
     */
    public CompletableFuture<Void> reloadResourcePacks() {
        ResourceManager resources = new MultiPackResourceManager(PackType.CLIENT_RESOURCES);
        for (PreparableReloadListener listener : reloadListeners) {
            if (listener instanceof ResourceManagerReloadListener simple) {
                simple.onResourceManagerReload(resources);
            }
        }
        return CompletableFuture.completedFuture(null);
    }
}
