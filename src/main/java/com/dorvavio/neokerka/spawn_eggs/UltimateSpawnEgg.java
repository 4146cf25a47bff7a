/*
 * Spawns one entity of the stored type next to the block face the player uses the item on, then
 * uses up one item from the stack.
 */
package com.dorvavio.neokerka.spawn_eggs;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

// Spawn egg for any entity type, not only mobs
public class UltimateSpawnEgg extends Item {
    private final EntityType<? extends Entity> type;

    public UltimateSpawnEgg(EntityType<? extends Entity> type, Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // On the client the method returns SUCCESS without spawning; creation and consumption
        // happen only on the server side.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // The spawn block is the neighbour across the clicked face: using the top of (3, 63, 3)
        // gives (3, 64, 3).
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        // FAIL returns before consume, so the stack is left untouched.
        if (entity == null) {
            return InteractionResult.FAIL;
        }
        // Centres the entity horizontally in that block with its feet on the block's floor.
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
