// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client half of the single-player game, in the same process as
// the integrated server. Made on first use (so the loader can register key mappings, models, renderers, particle providers and
// reload listeners into it); Minecraft.start(server, player) gives it a level and the local player; tick() runs one client tick.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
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
    @Nullable
    private static Minecraft instance;

    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final ParticleEngine particleEngine = new ParticleEngine();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;

    private GameProfile gameProfile = new GameProfile(
            UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final ItemRenderer itemRenderer = new ItemRenderer(itemModelResolver);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemModelResolver, () -> entityModels);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher =
            new BlockEntityRenderDispatcher(() -> entityModels, entityRenderDispatcher, itemRenderer);
    private final BlockColors blockColors = new BlockColors();
    private final Map<ResourceLocation, PreparableReloadListener> reloadListeners = new LinkedHashMap<>();
    private final ResourceManager resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES);
    private final DeltaTracker deltaTracker = DeltaTracker.ONE;
    @Nullable
    private MinecraftServer singleplayerServer;
    private int reloadCount;

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    // Connects the client to the integrated server as the given player: its GameProfile (the same object) is the client's,
    // and the client sees that player's level.
    public static Minecraft start(MinecraftServer server, ServerPlayer player) {
        Minecraft minecraft = getInstance();
        minecraft.singleplayerServer = server;
        minecraft.gameProfile = player.getGameProfile();
        minecraft.player = null;
        minecraft.setLevel(null);
        minecraft.syncWithServer();
        return minecraft;
    }

    // One client tick, as the game's: ClientTickEvent.Pre, the client players tick, sounds and particles tick, ClientTickEvent.Post.
    public void tick() {
        syncWithServer();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) {
            for (AbstractClientPlayer clientPlayer : level.players()) {
                clientPlayer.tick();
            }
        }
        soundManager.tick(false);
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // Follows the server: the level the local player is in, and one client player per server player there.
    private void syncWithServer() {
        if (singleplayerServer == null) {
            return;
        }
        ServerPlayer localServerPlayer = singleplayerServer.getPlayerList().getPlayer(gameProfile.getId());
        if (localServerPlayer == null) {
            return;
        }
        ServerLevel serverLevel = (ServerLevel) localServerPlayer.level();
        if (level == null || level.getServerLevel() != serverLevel) {
            setLevel(new ClientLevel(serverLevel));
        }
        List<UUID> present = new ArrayList<>();
        for (ServerPlayer serverPlayer : singleplayerServer.getPlayerList().getPlayers()) {
            if (serverPlayer.isRemoved() || serverPlayer.level() != serverLevel) {
                continue;
            }
            present.add(serverPlayer.getUUID());
            if (level.getPlayerByUUID(serverPlayer.getUUID()) == null) {
                AbstractClientPlayer clientPlayer;
                if (serverPlayer.getUUID().equals(gameProfile.getId())) {
                    player = new LocalPlayer(level, gameProfile);
                    clientPlayer = player;
                } else {
                    clientPlayer = new RemotePlayer(level, serverPlayer.getGameProfile());
                }
                clientPlayer.copyFrom(serverPlayer);
                level.addPlayer(clientPlayer);
            }
        }
        for (AbstractClientPlayer clientPlayer : level.players()) {
            if (!present.contains(clientPlayer.getUUID())) {
                level.removePlayer(clientPlayer);
            }
        }
    }

    private void setLevel(@Nullable ClientLevel newLevel) {
        this.level = newLevel;
        this.player = null;
        particleEngine.setLevel(newLevel);
    }


    // The server side of a client player (same UUID), or null.
    @Nullable
    public ServerPlayer getServerPlayer(AbstractClientPlayer clientPlayer) {
        return singleplayerServer == null ? null : singleplayerServer.getPlayerList().getPlayer(clientPlayer.getUUID());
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



    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public BlockColors getBlockColors() {
        return blockColors;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void addReloadListener(ResourceLocation key, PreparableReloadListener listener) {
        reloadListeners.put(key, listener);
    }


    // Reloads the resources: the renderers are rebuilt from the registered providers and layer definitions, then the added
    // reload listeners run in order.
    public CompletableFuture<Void> reloadResourcePacks() {
        reloadCount++;
        entityRenderDispatcher.onResourceManagerReload(resourceManager);
        blockEntityRenderDispatcher.onResourceManagerReload(resourceManager);
        for (PreparableReloadListener listener : reloadListeners.values()) {
            if (listener instanceof ResourceManagerReloadListener simple) {
                simple.onResourceManagerReload(resourceManager);
            }
        }
        return CompletableFuture.completedFuture(null);
    }


}
