/*
 * An item entity that ignores explosions and reports itself as invulnerable. When it carries the
 * SKULL_EMOJI block's item and is on the ground, it explodes with power 3 and removes itself.
 */
package com.dorvavio.neokerka.item_entity;

import com.dorvavio.neokerka.block.ModBlocks;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class BuffItemEntity extends ItemEntity {
    private int health = 676767;

    public BuffItemEntity(Level pLevel, double pX, double pY, double pZ, ItemStack pItemStack) {
        super(pLevel, pX, pY, pZ, pItemStack);

    }

    public boolean ignoreExplosion(Explosion explosion) {
        return true;
    }

    public boolean isInvulnerable() { return true; }

    @Override
    public void tick() {
        super.tick();

        // The check runs after super.tick(), so onGround() reflects this tick's movement. The
        // client-side test means only the server creates the explosion and discards the entity.
        if (getItem().is(ModBlocks.SKULL_EMOJI.get().asItem()) && onGround() && !level().isClientSide()) {
            level().explode(null, getX(), getY(), getZ(), 3.0f, Level.ExplosionInteraction.MOB);
            // Discarding right after the blast stops the next tick from exploding again.
            discard();
        }

    }


}
