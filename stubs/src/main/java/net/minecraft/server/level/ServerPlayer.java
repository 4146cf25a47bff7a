// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.Locale;
import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private final PlayerAdvancements advancements;
    private final ClientInformation clientInformation;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile, ClientInformation clientInformation) {
        super(level, gameProfile);
        this.server = server;
        this.clientInformation = clientInformation;
        this.gameMode = new ServerPlayerGameMode(this);
        this.advancements = new PlayerAdvancements(server.getAdvancements(), this);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public ServerLevel serverLevel() {
        return level();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ClientInformation clientInformation() {
        return clientInformation;
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    @Nullable
    public GameType gameMode() {
        return gameMode == null ? GameType.SURVIVAL : gameMode.getGameModeForPlayer();
    }

    public boolean setGameMode(GameType type) {
        return gameMode.changeGameModeForPlayer(type);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(position(), level(), server.getProfilePermissions(getGameProfile()), getGameProfile().getName(),
                getDisplayName(), server, this);
    }

    /** Recorded as `message <player> <text>`. */
    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        MinecraftServer.RECORD.add("message " + getGameProfile().getName() + " " + message.getString());
    }


    /** Makes the provider's menu and records `menu <player> <title>`. */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        MinecraftServer.RECORD.add("menu " + getGameProfile().getName() + " " + provider.getDisplayName().getString());
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void tick() {
        gameMode.tick();
        super.tick();
    }

    /** Drops the selected stack (or one of it), as the game's Q key. */
    public boolean drop(boolean fullStack) {
        ItemStack selected = getInventory().getSelectedItem();
        if (selected.isEmpty()) {
            return false;
        }
        ItemStack dropped = getInventory().removeItem(getInventory().getSelectedSlot(), fullStack ? selected.getCount() : 1);
        ItemEntity item = drop(dropped, false, true);
        return item != null;
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        MinecraftServer.RECORD.add("message " + getGameProfile().getName() + " " + getGameProfile().getName() + " died (" + source.getMsgId() + ")");
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != level()) {
            level().removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
            setLevel(level);
            revive();
            level.addNewPlayer(this);
        }
        snapTo(x, y, z, yRot, xRot);
    }

    private void revive() {
        unsetRemoved();
    }


    @Override
    public String toString() {
        return String.format(Locale.ROOT, "ServerPlayer['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getGameProfile().getName(), getId(), getX(), getY(), getZ());
    }

}
