// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: the server level's world, with client players.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
        // Entities are read from the server level instead of being kept by the client; each server
        // player is swapped for the added client player with the same UUID, or dropped if there is
        // none.
        for (Entity entity : serverLevel.getAllEntities()) {
            Entity seen = entity instanceof ServerPlayer ? clientPlayers.get(entity.getUUID()) : entity;
            if (seen != null) {
                entities.add(seen);
            }
        }
        return entities;
    }

    @Override
    public List<AbstractClientPlayer> players() {
        return new ArrayList<>(clientPlayers.values());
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
    public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (entity == Minecraft.getInstance().player) {
            playLocalSound(x, y, z, sound, source, volume, pitch, false);
        }
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored here; Minecraft delays the sound by distance when it is set.
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, random, x, y, z));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
