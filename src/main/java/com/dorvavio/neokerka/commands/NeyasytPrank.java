/*
 * Spawns a Neyasyt entity next to a player and marks that player as its target, skipping the spawn
 * when the level is client-side. The two int-returning overloads return 1 as the command result,
 * and the two void overloads do the same spawn for calls from other code. Each overload passes the
 * player's UUID to the constructor and also writes it into the entity's synced data as two longs.
 * A position is either the player's own, an offset from it, or given directly.
 */
package com.dorvavio.neokerka.commands;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class NeyasytPrank {
	public static int runOnPlayer(CommandSourceStack source, ServerPlayer p) {
		Level level = p.level();
		// Only a server-side level adds the entity, so calling this with a client-side level
		// spawns nothing but still returns 1.
		if (!level.isClientSide()) {
			Neyasyt neya = new Neyasyt(ModEntityTypes.NEYASYT.get(), level, p.getUUID());
			neya.setPos(p.getX(),p.getY(),p.getZ());
			// A UUID is 128 bits, so it is stored as two long entries, the most significant half
			// here and the least significant half next, and both are needed to rebuild it.
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID1,p.getUUID().getMostSignificantBits());
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID2,p.getUUID().getLeastSignificantBits());
			level.addFreshEntity(neya);
		}
		return 1;
	}
	public static int runOnPlayer(CommandSourceStack source, ServerPlayer p, BlockPos blockpos) {
		Level level = p.level();
		if (!level.isClientSide()) {
			// Coordinates are relative to the player. The cast truncates toward zero before the
			// offset is added, so x = -3.7 becomes -3, and an offset of 5 gives 2.
			int posX = (int)p.getX() + blockpos.getX();
			int posY = (int)p.getY() + blockpos.getY();
			int posZ = (int)p.getZ() + blockpos.getZ();
			Neyasyt neya = new Neyasyt(ModEntityTypes.NEYASYT.get(), level, p.getUUID());
			neya.setPos(posX,posY,posZ);
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID1,p.getUUID().getMostSignificantBits());
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID2,p.getUUID().getLeastSignificantBits());
			level.addFreshEntity(neya);
		}
		return 1;
	}
	public static void runOnPlayerCode(ServerPlayer p) {
		Level level = p.level();
		if (!level.isClientSide()) {
			Neyasyt neya = new Neyasyt(ModEntityTypes.NEYASYT.get(), level, p.getUUID());
			neya.setPos(p.getX(),p.getY(),p.getZ());
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID1,p.getUUID().getMostSignificantBits());
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID2,p.getUUID().getLeastSignificantBits());
			level.addFreshEntity(neya);
		}
	}
	/**
	 * Unlike the command overload, these coordinates are absolute and are not added to the
	 * player's position.
	 */
	public static void runOnPlayerCode(ServerPlayer p, int posX, int posY, int posZ) {
		Level level = p.level();
		if (!level.isClientSide()) {
			Neyasyt neya = new Neyasyt(ModEntityTypes.NEYASYT.get(), level, p.getUUID());
			neya.setPos(posX,posY,posZ);
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID1,p.getUUID().getMostSignificantBits());
			neya.getEntityData().set(Neyasyt.DATA_TARGET_PLAYER_UUID2,p.getUUID().getLeastSignificantBits());
			level.addFreshEntity(neya);
		}
	}
}
