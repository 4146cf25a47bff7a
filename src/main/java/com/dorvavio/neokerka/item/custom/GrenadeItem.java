/*
 * Turns the grenade into a hold-to-cook item: use starts holding it, inventoryTick watches how
 * long it has been held, and releaseUsing throws it. Both the fuse left at the throw and the
 * in-hand explosion are counted from the player's ticks-using-item counter, so they share one
 * start point. The stack's custom model data is set to 2 when the hold starts, to 1 after six
 * ticks, and back to 0 once the grenade is thrown.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.projectile.grenade.Grenade;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

public class GrenadeItem extends BowItem {
    public GrenadeItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Only the main hand can start a hold; off-hand use passes so other handling can run.
        if (pHand.equals(InteractionHand.MAIN_HAND)) {
            pPlayer.startUsingItem(pHand);
            pPlayer.getItemInHand(pHand).set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(2f), List.of(), List.of(), List.of()));
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {

        if (!pLevel.isClientSide) {
            final ServerLevel serverLevel = (ServerLevel) pLevel;
            final Grenade grenade = new Grenade(ModEntityTypes.GRENADE.get(), pLevel);
            grenade.setOwner(pLivingEntity);
            grenade.setticksExplosion(100);
            grenade.setSoundEvent(SoundEvents.IRON_BREAK);
            grenade.setPos(pLivingEntity.getX(), pLivingEntity.getY() + 1.5, pLivingEntity.getZ());
            // The fuse is 107 ticks counted from the start of the hold, so the time already held
            // is taken off: a grenade held for 40 ticks has 67 ticks left after the throw.
            int user_ticks = pLivingEntity.getTicksUsingItem();
            grenade.setticksExplosion(107 - user_ticks);

            // Velocity 1 and inaccuracy 0.3 are handed to the inherited bow shootProjectile to aim
            // the grenade from the thrower.
            Projectile.spawnProjectile(grenade, serverLevel, pStack, (projectile) -> this.shootProjectile(pLivingEntity, projectile, 1, 1, 0.3f, 0, null));
            // Creative players keep the grenade; anyone else loses one from the stack.
            if (pLivingEntity instanceof Player && !((Player) pLivingEntity).isCreative()) {
                pStack.shrink(1);
            }
            pStack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(0f), List.of(), List.of(), List.of()));
        }
        return true;
    }

    public void inventoryTick(ItemStack stack, ServerLevel pLevel, Entity pEntity, @Nullable EquipmentSlot pSlot) {
        if (!(pEntity instanceof Player))
            return;

        final Player player = (Player) pEntity;
        if (player.isUsingItem() && player.getUseItem() == stack) {
            final int user_ticks = player.getTicksUsingItem();
            if (user_ticks > 6) {
                stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(1f), List.of(), List.of(), List.of()));
            }
            // Past 106 ticks held, the grenade goes off in the hand, which matches the 107-tick
            // budget in releaseUsing: visible entities take the grenade's damage, a small
            // explosion hits the player's position, one grenade is used up and the hold ends.
            if (user_ticks > 106 && !pLevel.isClientSide) {
                Grenade.damageVisibleEntities(player, player, Grenade.radius, Grenade.damage);
                pLevel.explode(null, player.getX(), player.getY(), player.getZ(), 1.0f, Level.ExplosionInteraction.MOB);
                stack.shrink(1);
                player.stopUsingItem();
            }
        }
    }

    /**
     * The very long duration keeps the hold from ending on its own, so only a release or the
     * in-hand explosion ends it.
     */
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity) {
        return 72000;
    }
}
