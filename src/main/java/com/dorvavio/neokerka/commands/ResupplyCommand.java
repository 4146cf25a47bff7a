/*
 * Spawns a Resupply entity at Y 320, centred over the block column the player stands in, and gives
 * it the requested target height; it returns 1 as the command result.
 */
package com.dorvavio.neokerka.commands;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ResupplyCommand {
	public static int runOnPlayer(CommandSourceStack source, ServerPlayer p, int height){
		Level level = p.level();
		if(!level.isClientSide){
			Resupply supply = new Resupply(ModEntityTypes.RESUPPLY.get(),level);
			BlockPos pos = new BlockPos(p.blockPosition());
			// Adding 0.5 centres the entity on the block. The height is always 320, whatever the
			// player's own Y.
			supply.setPos(pos.getX()+0.5,320,pos.getZ()+0.5);
			supply.setTargetHeight(height);
			level.addFreshEntity(supply);
		}
		return 1;
	}
}
