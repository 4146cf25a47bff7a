// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: sees the server level's blocks and entities (the same
// objects), except that each server player is seen as its client player (LocalPlayer or RemotePlayer), held here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    private final Map<UUID, AbstractClientPlayer> clientPlayers = new LinkedHashMap<>();

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.dimension(), serverLevel.dimensionType(), true, serverLevel.registryAccess(), serverLevel);
        this.serverLevel = serverLevel;
    }

    // Stand-in: the server level this client level shows.
    public ServerLevel getServerLevel() {
        return serverLevel;
    }

    public void addPlayer(AbstractClientPlayer player) {
        clientPlayers.put(player.getUUID(), player);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this, false));
    }

    public void removePlayer(AbstractClientPlayer player) {
        clientPlayers.remove(player.getUUID());
        player.remove(Entity.RemovalReason.DISCARDED);
    }

    @Override
    public Iterable<Entity> getAllEntities() {
        List<Entity> entities = new ArrayList<>();
        for (Entity entity : serverLevel.getAllEntities()) {
            if (entity instanceof ServerPlayer serverPlayer) {
                AbstractClientPlayer clientPlayer = clientPlayers.get(serverPlayer.getUUID());
                if (clientPlayer != null) {
                    entities.add(clientPlayer);
                }
            } else {
                entities.add(entity);
            }
        }
        return entities;
    }

    @Override
    public List<AbstractClientPlayer> players() {
        List<AbstractClientPlayer> players = new ArrayList<>();
        for (AbstractClientPlayer player : clientPlayers.values()) {
            if (!player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public long getGameTime() {
        return serverLevel.getGameTime();
    }

    @Override
    public long getDayTime() {
        return serverLevel.getDayTime();
    }

    @Override
    public void playSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (entity == Minecraft.getInstance().player) {
            playLocalSound(x, y, z, sound, source, volume, pitch, false);
        }
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, random, x, y, z));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
