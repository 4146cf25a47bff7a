// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final PlayerAdvancements advancements;
    private int containerCounter;
    private final List<ItemStack> seenInventory = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
        this.advancements = new PlayerAdvancements(server.getAdvancements(), this);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    public GameType gameMode() {
        return gameMode == null ? GameType.SURVIVAL : gameMode.getGameModeForPlayer();
    }

    public boolean setGameMode(GameType type) {
        return gameMode.changeGameModeForPlayer(type);
    }

    public CommandSourceStack createCommandSourceStack() {
        // The permission level is fixed at 4 in this stub, while the game takes it from the
        // player's operator status.
        return new CommandSourceStack(position(), 4, server, this);
    }

    // As the game's inventory menu listener: a change of inventory fires inventory_changed.
    @Override
    public void tick() {
        super.tick();
        boolean changed = false;
        for (int i = 0; i < getInventory().getContainerSize(); i++) {
            ItemStack stack = getInventory().getItem(i);
            if (i == seenInventory.size()) seenInventory.add(ItemStack.EMPTY);
            if (seenInventory.get(i).getCount() != stack.getCount() || !ItemStack.isSameItemSameComponents(seenInventory.get(i), stack)) {
                seenInventory.set(i, stack.copy());
                changed = true;
            }
        }
        if (changed) CriteriaTriggers.INVENTORY_CHANGED.trigger(this, getInventory());
    }

    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        MinecraftServer.RECORD.add("message " + getGameProfile().getName() + " " + message.getString());
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider == null ? null : provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        // An open menu is replaced without being closed, where the game closes the current one
        // first.
        containerMenu = menu;
        MinecraftServer.RECORD.add("menu " + getGameProfile().getName() + " " + provider.getDisplayName().getString());
        return OptionalInt.of(containerCounter);
    }

    public boolean drop(boolean fullStack) {
        ItemStack selected = getInventory().getSelectedItem();
        return !selected.isEmpty() && drop(getInventory().removeItem(getInventory().getSelectedSlot(), fullStack ? selected.getCount() : 1), false, true) != null;
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        String name = getGameProfile().getName();
        // The death message is just the name and the damage source id, not the game's translated
        // combat message sent to chat.
        MinecraftServer.RECORD.add("message " + name + " " + name + " died (" + source.getMsgId() + ")");
    }
}
