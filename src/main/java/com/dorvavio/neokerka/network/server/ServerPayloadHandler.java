/*
 * Server-side handlers for the two payloads above. Both read the sending player from the context
 * and defer their changes to the server thread with enqueueWork. The chest handler spends items
 * from the player's pocket attachment to open a menu. The other handler flips the player's dancing
 * attachment.
 */
package com.dorvavio.neokerka.network.server;

import com.dorvavio.neokerka.component.ModAttachmentTypes;
import com.dorvavio.neokerka.container.ThiefPocket;
import com.dorvavio.neokerka.item.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler {

    public static void handleChestData(EnderChestData data, IPayloadContext context) {
        System.out.println("Packet from " + context.player().getName().getString());

        ServerPlayer player = (ServerPlayer) context.player();
        // Player data and menus must only change on the main server thread, so the checks and
        // their effects run in the queued task rather than on the network thread.
        context.enqueueWork(() -> {
            ThiefPocket pocket = player.getData(ModAttachmentTypes.POCKET).inventory;

            // At least 20 dust is needed. With fewer, nothing is removed, no health is lost and no
            // menu opens.
            if (pocket != null && pocket.countItem(ModItems.ZUCKER_DUST.get()) >= 20) {
                pocket.removeItemType(ModItems.ZUCKER_DUST.get(), 20);
                System.out.println("Opening for " + player.getName().getString());
                if (player.level() instanceof ServerLevel) {
                    // The cost is 10 health, but health never drops below 1. For example, at
                    // health 6 the result is max(-4, 1) = 1.
                    player.setHealth(Math.max(player.getHealth() - 10.0f, 1));

                    // The menu has one row of 9 slots backed directly by the pocket container.
                    // Items moved in the menu therefore change the attachment's inventory itself.
                    player.openMenu(new SimpleMenuProvider((id, inv, playerEntity) ->
                            new ChestMenu(MenuType.GENERIC_9x1, id, inv, pocket, 1), Component.translatable("container.neokerka.thief_pocket")));
                }
            }
        });
    }

    public static void handleKazakData(KazakAnimToServerData data, IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        context.enqueueWork(() -> {
            // Each packet inverts the stored flag, so two packets in a row return it to its
            // starting value.
            player.setData(ModAttachmentTypes.DANCING.get(), !player.getData(ModAttachmentTypes.DANCING));
        });
    }
}
