/*
 * Declares two client key mappings, C to open the ender chest and H to start the kazachok, both
 * under one shared category. It also declares the actions that send a payload to the server when
 * those keys are used. Each action returns early when there is no local player, so nothing is sent
 * before a world is joined.
 */
package com.dorvavio.neokerka.keybind;

import com.dorvavio.neokerka.network.server.EnderChestData;
import com.dorvavio.neokerka.network.server.KazakAnimToServerData;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.lwjgl.glfw.GLFW;

public class ModKeyBinds {
    public static final String CATEGORY = "key.categories.neokerka";
    public static final KeyMapping OPEN_ENDER_CHEST = new KeyMapping(
        "key.neokerka.open_ender_chest",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_C,
        CATEGORY
        );
    public static void openEnderChest() {
        System.out.println("Button pressed");
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // The payload carries only a fixed true flag, so the request itself holds no other data.
        ClientPacketDistributor.sendToServer(new EnderChestData(true));

    }

    public static final KeyMapping START_KAZACHOK = new KeyMapping(
        "key.neokerka.start_kazachok",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_H,
        CATEGORY
        );
    public static void startKazachok() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        LocalPlayer player = mc.player;
        // The local player's game profile goes with the request, so the receiver can tell which
        // player it is for.
        ClientPacketDistributor.sendToServer(new KazakAnimToServerData(player.getGameProfile()));
    }
}
