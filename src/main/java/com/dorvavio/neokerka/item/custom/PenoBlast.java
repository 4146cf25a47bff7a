/*
 * Item that places a penoplast block against the clicked face. It fails on both sides when the
 * target cell holds a block that cannot be replaced. The server then places the block, plays the
 * blast sound, sprays placement particles and uses up one item. The client does none of that and
 * just reports success.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class PenoBlast extends Item {

    public PenoBlast(Properties properties) {
        super(properties);
    }

    // Sprays a penoplast block onto the clicked side
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The target is the neighbour across the clicked face. Clicking the top of a block at y=64
        // aims at y=65.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        // Air, and any other state that reports canBeReplaced, passes this check and is
        // overwritten. Anything else ends the use with FAIL.
        if (!level.getBlockState(pos).canBeReplaced()) {
            return InteractionResult.FAIL;
        }
        if (!level.isClientSide()) {
            level.setBlock(pos, ModBlocks.PENOPLAST.get().defaultBlockState(), Block.UPDATE_ALL);
            // Passing a null player means every nearby player hears the sound, including the one
            // using the item.
            level.playSound(null, pos, ModSounds.PENO_BLAST.value(), SoundSource.PLAYERS, 1F, 1F);
            ((ServerLevel) level).sendParticles(ModParticleTypes.PENO_PLACE.get(), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 10, 0.3, 0.3, 0.3, 0);
            // consume removes one item from the stack in hand for the using player.
            context.getItemInHand().consume(1, context.getPlayer());
        }
        return InteractionResult.SUCCESS;
    }
}
