// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: mirrors its server player, as the game's packets would.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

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

    @Override
    public void tick() {
        // super.tick() is never called, so none of the player's own movement or physics runs; only
        // the copy, the counter, the two tick events and the tickLayers call happen.
        ServerPlayer serverPlayer = MinecraftServer.getInstance().getPlayerList().getPlayer(getUUID());
        if (serverPlayer != null) {
            copyFrom(serverPlayer);
        }
        tickCount++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        PlayerAnimationAccess.tickLayers(this);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public GameType gameMode() {
        ServerPlayer serverPlayer = MinecraftServer.getInstance().getPlayerList().getPlayer(getUUID());
        return serverPlayer == null ? GameType.SURVIVAL : serverPlayer.gameMode();
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        return false;
    }
}
