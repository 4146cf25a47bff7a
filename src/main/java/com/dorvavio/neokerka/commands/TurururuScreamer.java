/*
 * When the player's block has open sky, this freezes the player facing upward, drops a skull item
 * that can't be picked up 34 blocks above them, and plays a sound whose volume depends on a game
 * rule. Under cover, nothing happens. The command version returns 1, and the code version does the
 * same work with the cast and sound inside the server-side check.
 */
package com.dorvavio.neokerka.commands;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;
import com.dorvavio.neokerka.sound.ModSounds;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TurururuScreamer {
	public static int runOnPlayer(CommandSourceStack source, ServerPlayer p){
		Level level = p.level();

		BlockPos blockpos = p.blockPosition();

		if(level.canSeeSky(blockpos)) {
			// Pitch -90 points the view straight up, toward where the skull falls; yaw 180 is also
			// fixed.
			p.forceSetRotation(180, -90);
			p.setDeltaMovement(0.0,0.0,0.0);
			if(!level.isClientSide) {
				// X and Z are the block corner, not its centre, so the item starts half a block
				// off the player's middle.
				ItemEntity skull = new BuffItemEntity(level, (double) blockpos.getX(), (double) blockpos.getY() + 34, (double) blockpos.getZ(), new ItemStack(ModBlocks.SKULL_EMOJI.get().asItem()));
				skull.setNeverPickUp();
				level.addFreshEntity(skull);
			}

			ServerLevel serverLevel = ((ServerLevel)level);
			boolean earrape = serverLevel.getGameRules().getBoolean(ModGameRules.EARRAPE_ENABLED);
			// The game rule picks full volume (1.0); otherwise the volume is 0.1.
			float volume = earrape ? 1.0F : 0.1f;
			// A null player argument means the sound is sent to every nearby listener, including
			// p.
			level.playSound(null,blockpos, ModSounds.BAD_TO_THE_BONE.value(), SoundSource.HOSTILE, volume, 1.0F);
		}

		return 1;
	}

	public static void runOnPlayerCodeVersion(ServerPlayer p) {
		Level level = p.level();

		BlockPos blockpos = p.blockPosition();

		if (level.canSeeSky(blockpos)) {
			p.forceSetRotation(180, -90);
			p.setDeltaMovement(0.0, 0.0, 0.0);
			if (!level.isClientSide) {
				ItemEntity skull = new BuffItemEntity(level, (double) blockpos.getX(), (double) blockpos.getY() + 34, (double) blockpos.getZ(), new ItemStack(ModBlocks.SKULL_EMOJI.get().asItem()));
				skull.setNeverPickUp();
				level.addFreshEntity(skull);

				ServerLevel serverLevel = ((ServerLevel) level);
				boolean earrape = serverLevel.getGameRules().getBoolean(ModGameRules.EARRAPE_ENABLED);
				float volume = earrape ? 1.0F : 0.1f;

				level.playSound(null, blockpos, ModSounds.BAD_TO_THE_BONE.value(), SoundSource.HOSTILE, volume, 1.0F);
			}
		}
	}
}
