/*
 * On the client whose signed-in profile matches the target player, this changes several video and
 * control options, shifts every key binding by one slot, and spawns a Tabakerka where the player
 * stands. It reaches the client through the Minecraft singleton, so it only has an effect when the
 * server runs in the same process as that client. The command version returns 1 on every path, and
 * the code version returns nothing.
 */
package com.dorvavio.neokerka.commands;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

public class PrankCommand {
	public static int runOnPlayer(CommandSourceStack source, ServerPlayer p) {
		// Because the dedicated-server test comes first, the check stops before the client
		// singleton is reached on a dedicated server. It also stops for a player other than the
		// local one, and for creative or spectator players.
		if (p.getServer().isDedicatedServer() || !Minecraft.getInstance().getGameProfile().getId().equals(p.getGameProfile().getId()) || p.isCreative() || p.isSpectator()) {
			return 1;
		}

		Minecraft.getInstance().options.autoJump().set(true);
		Minecraft.getInstance().options.invertYMouse().set(true);
		Minecraft.getInstance().options.sensitivity().set(1.0);
		Minecraft.getInstance().options.framerateLimit().set(10);
		Minecraft.getInstance().options.fov().set(30);
		Minecraft.getInstance().options.narrator().set(NarratorStatus.ALL);
		InputConstants.Key lastKey = Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 1].getKey();
		Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 1].setKey(Minecraft.getInstance().options.keyMappings[0].getKey());
		for (int i = 0; i < Minecraft.getInstance().options.keyMappings.length - 1; i++) {
			Minecraft.getInstance().options.keyMappings[i].setKey(Minecraft.getInstance().options.keyMappings[i + 1].getKey());
		}
		Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 2].setKey(lastKey);
		KeyMapping keyChat = Minecraft.getInstance().options.keyChat;
		// Rebuilds the lookup from keys to bindings, so the changed keys take effect for input
		// handling.
		KeyMapping.resetMapping();
		KeyMapping keyChat1 = Minecraft.getInstance().options.keyChat;
		KeyMapping.resetToggleKeys();
		if(!p.level().isClientSide){
			Tabakerka tabakeka = new Tabakerka(ModEntityTypes.TABAKERKA.get(),p.level());
			tabakeka.setPos(p.getX(),p.getY(),p.getZ());
			p.level().addFreshEntity(tabakeka);
		}
		return 1;
	}

	/**
	 * Does the same as runOnPlayer but has no dedicated-server test, so it depends on the caller
	 * to run only alongside a client.
	 */
	public static void runOnPlayerCodeVersion(ServerPlayer p) {
		if (!Minecraft.getInstance().getGameProfile().getId().equals(p.getGameProfile().getId()) || p.isCreative() || p.isSpectator()) {
			return;
		}
		Minecraft.getInstance().options.getSoundSourceVolume(SoundSource.HOSTILE);
		Minecraft.getInstance().options.autoJump().set(true);
		Minecraft.getInstance().options.invertYMouse().set(true);
		Minecraft.getInstance().options.sensitivity().set(1.0);
		Minecraft.getInstance().options.framerateLimit().set(10);
		Minecraft.getInstance().options.fov().set(30);
		Minecraft.getInstance().options.narrator().set(NarratorStatus.ALL);
		InputConstants.Key lastKey = Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 1].getKey();
		Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 1].setKey(Minecraft.getInstance().options.keyMappings[0].getKey());
		for (int i = 0; i < Minecraft.getInstance().options.keyMappings.length - 1; i++) {
			Minecraft.getInstance().options.keyMappings[i].setKey(Minecraft.getInstance().options.keyMappings[i + 1].getKey());
		}
		Minecraft.getInstance().options.keyMappings[Minecraft.getInstance().options.keyMappings.length - 2].setKey(lastKey);
		KeyMapping keyChat = Minecraft.getInstance().options.keyChat;
		KeyMapping.resetMapping();
		KeyMapping keyChat1 = Minecraft.getInstance().options.keyChat;
		KeyMapping.resetToggleKeys();
		if(!p.level().isClientSide){
			Tabakerka tabakeka = new Tabakerka(ModEntityTypes.TABAKERKA.get(),p.level());
			tabakeka.setPos(p.getX(),p.getY(),p.getZ());
			p.level().addFreshEntity(tabakeka);
		}
	}
}
