// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// The game's constructor without the CommandSource, level, rotation and names.
public record CommandSourceStack(Vec3 getPosition, int permissionLevel, MinecraftServer getServer, Entity entity) {
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public CommandSourceStack withPermission(int permissionLevel) {
        return new CommandSourceStack(getPosition, permissionLevel, getServer, entity);
    }
}
