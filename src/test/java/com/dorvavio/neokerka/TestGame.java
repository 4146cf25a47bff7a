package com.dorvavio.neokerka;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// The single-player game as the start runs it: the mod loaded for the client, a fresh flat world with Dev.
public final class TestGame {
    public final MinecraftServer server;
    public final ServerPlayer dev;

    public TestGame() {
        ModLoader.load(Dist.CLIENT);
        server = MinecraftServer.start();
        dev = server.getPlayerList().getPlayerByName("Dev");
        Minecraft.start(server, dev);
    }

    public ServerLevel level() {
        return server.overworld();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            Minecraft.getInstance().tick();
        }
    }

    public int command(String line) {
        return server.runCommand(dev, line);
    }

    public boolean recorded(String start) {
        return MinecraftServer.RECORD.stream().anyMatch(line -> line.startsWith(start));
    }
}
