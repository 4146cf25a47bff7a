// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a client player mirrors its server player (position,
// rotations, motion, health, game mode, as the game's packets would), keeps its own data attachments, and ticks as the game's do.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel clientLevel;

    public AbstractClientPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.clientLevel = level;
    }

    // Stand-in: takes over what the server tells the client about its player.
    public void copyFrom(ServerPlayer serverPlayer) {
        setOldPosAndRot();
        yHeadRotO = yHeadRot;
        yBodyRotO = yBodyRot;
        setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        setYRot(serverPlayer.getYRot());
        setXRot(serverPlayer.getXRot());
        yHeadRot = serverPlayer.yHeadRot;
        yBodyRot = serverPlayer.yBodyRot;
        setDeltaMovement(serverPlayer.getDeltaMovement());
        setOnGround(serverPlayer.onGround());
        setHealth(serverPlayer.getHealth());
    }

    @Nullable
    private ServerPlayer serverPlayer() {
        return Minecraft.getInstance().getServerPlayer(this);
    }

    @Override
    public void tick() {
        ServerPlayer serverPlayer = serverPlayer();
        if (serverPlayer != null) {
            copyFrom(serverPlayer);
        }
        tickCount++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        PlayerAnimationAccess.tickLayers(this);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    // The game mode the server gives this player.
    @Override
    public GameType gameMode() {
        ServerPlayer serverPlayer = serverPlayer();
        return serverPlayer == null ? GameType.SURVIVAL : serverPlayer.gameMode();
    }

    // The client does not deal damage: that is the server's.
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        return false;
    }
}
