// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// The game's constructor without the CommandSource and rotation.
public record CommandSourceStack(Vec3 getPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
                                 MinecraftServer getServer, Entity entity) {
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public CommandSourceStack withPermission(int permissionLevel) {
        return new CommandSourceStack(getPosition, level, permissionLevel, textName, displayName, getServer, entity);
    }
}
