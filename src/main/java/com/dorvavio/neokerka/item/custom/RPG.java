/*
 * A single-shot rocket launcher that fires straight from use instead of charging like a bow. The
 * NUM_BULLETS component gates firing: a shot sets it to 0 for non-creative players, and a stack
 * with no count is treated as loaded. On each server tick in a player's inventory, inventoryTick
 * broadcasts a hold-animation packet whose flag is false when the main hand holds a loaded
 * launcher and true otherwise.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.network.client.RPGHoldAnimToClientData;
import com.dorvavio.neokerka.projectile.rocket.Rocket;
import com.dorvavio.neokerka.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.neoforged.neoforge.network.PacketDistributor;

public class RPG extends BowItem {
    public RPG(final Properties properties) {
        super(properties);
    }

    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        final ItemStack itemStack = pPlayer.getItemInHand(pHand);

        // An empty launcher or off-hand use passes; the default of 1 lets a stack without a count
        // fire.
        if (( 
            itemStack.getOrDefault(ModDataComponents.NUM_BULLETS, 1) <= 0
            || !pHand.equals(InteractionHand.MAIN_HAND)
        ))
            return InteractionResult.PASS;

        // Spawning, sound and cooldown run only on the server, while the client still returns
        // CONSUME below so both sides agree the use happened.
        if (!pLevel.isClientSide) {
            final Rocket rocket = new Rocket(ModEntityTypes.RPG_ROCKET.get(), pLevel);
            rocket.setOwner(pPlayer);
            rocket.setDamage(5);
            rocket.setSoundEvent(SoundEvents.IRON_BREAK);
            rocket.setPos(pPlayer.getX(), pPlayer.getY() + 1.5, pPlayer.getZ());

            // The overridden shootProjectile below aims the rocket, with velocity 2.5 and
            // inaccuracy 0.3.
            Projectile.spawnProjectile(
                rocket,
                (ServerLevel)pLevel,
                pPlayer.getMainHandItem(),
                (projectile) -> shootProjectile(pPlayer, projectile, 1, 2.5f, 0.3f, 0, null)
            );

            pPlayer.level().playSound(null, pPlayer.getOnPos(), ModSounds.RPG_SHOT.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
            // A 20-tick cooldown on the item blocks an immediate second shot, even in creative
            // where the count is not cleared.
            pPlayer.getCooldowns().addCooldown(pPlayer.getMainHandItem(), 20);
            if (!pPlayer.isCreative()) {
                // Setting the count to 0 and the model data to 2 marks the launcher as empty until
                // something sets NUM_BULLETS above zero again.
                pPlayer.getMainHandItem().set(ModDataComponents.NUM_BULLETS, 0);
                pPlayer.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(2f), List.of(), List.of(), List.of()));
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
        return true;
    }

    @Override
    public void inventoryTick(ItemStack pStack, ServerLevel pLevel, Entity entity, @Nullable EquipmentSlot slot) {
        if (!(entity instanceof Player))
            return;

        if (pLevel.isClientSide)
            return;

        final Player player = (Player) entity;

        // This checks the main hand rather than this stack, so every RPG stack in the inventory
        // reports the same main-hand state and sends its own packet each tick.
        if (player.getMainHandItem().is(ModItems.RPG.asItem()) && player.getMainHandItem().getOrDefault(ModDataComponents.NUM_BULLETS, 1) > 0) {
            PacketDistributor.sendToAllPlayers(new RPGHoldAnimToClientData(player.getGameProfile(), false));
        } else {
            PacketDistributor.sendToAllPlayers(new RPGHoldAnimToClientData(player.getGameProfile(), true));
        }
    }

    @Override
    public void shootProjectile(LivingEntity pShooter, Projectile pProjectile, int pIndex, float pVelocity, float pInaccuracy, float pAngle, @Nullable LivingEntity pTarget) {
        pProjectile.shootFromRotation(pShooter, pShooter.getXRot(), pShooter.getYRot() + pAngle, 0.0F, pVelocity, pInaccuracy);
    }
}
