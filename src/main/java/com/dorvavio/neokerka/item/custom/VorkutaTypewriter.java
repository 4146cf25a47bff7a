/*
 * A full-auto gun driven by a SHOOTING flag on the stack instead of the bow draw. use sets the
 * flag when NUM_BULLETS is above zero and releaseUsing clears it. While the flag is set and the
 * stack is in the main hand, the server-side inventoryTick fires a bullet every fifth tick and
 * takes one from the count per shot. inventoryTick also broadcasts hold-animation packets to all
 * players and clears the flag once the stack leaves the main hand.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.network.client.VorkutaHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaShootAnimToClientData;
import com.dorvavio.neokerka.projectile.bullet.Bullet;
import com.dorvavio.neokerka.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class VorkutaTypewriter extends BowItem {

    public VorkutaTypewriter(Properties properties) {
        super(properties);
    }

    public InteractionResult use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        if (pHand.equals(InteractionHand.MAIN_HAND)) {

            // With ammo, the flag is set and every player gets the shoot-animation packet; without
            // ammo only a lever click sounds. The hold starts either way.
            if (pPlayer.getItemInHand(pHand).getOrDefault(ModDataComponents.NUM_BULLETS.get(), 0) > 0) {
                pPlayer.getItemInHand(pHand).set(ModDataComponents.SHOOTING.get(), true);
                if (!pLevel.isClientSide()) {
                    PacketDistributor.sendToAllPlayers(new VorkutaShootAnimToClientData(pPlayer.getGameProfile(), false));
                }
            } else {
                pPlayer.level().playSound(null, pPlayer.getOnPos(), SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            pPlayer.startUsingItem(pHand);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
        // Clearing the flag is enough to stop fire, because inventoryTick shoots only while it is
        // set.
        pStack.set(ModDataComponents.SHOOTING.get(), false);
        return true;
    }

    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity) {
        // The very long duration keeps the hold going until the player lets go.
        return 72000;
    }

    @Override
    public void inventoryTick(ItemStack pStack, ServerLevel pLevel, Entity pEntity, @Nullable EquipmentSlot pSlot) {
        // While not firing, the server tells every player whether this player is holding the
        // typewriter: false when this stack is in the main hand, true when the main hand holds no
        // typewriter, and no packet when the main hand holds a different typewriter stack, whose
        // own tick sends it.
        if (!pLevel.isClientSide() && !pStack.getOrDefault(ModDataComponents.SHOOTING.get(), false)) {
            ServerPlayer player = (ServerPlayer) pEntity;
            if (player.getMainHandItem().equals(pStack)) {
                PacketDistributor.sendToAllPlayers(new VorkutaHoldAnimToClientData(player.getGameProfile(), false));
            } else if (player.getMainHandItem().getItem().equals(ModItems.VORKUTA_TYPEWRITER.asItem())) {

            } else {
                PacketDistributor.sendToAllPlayers(new VorkutaHoldAnimToClientData(player.getGameProfile(), true));
            }
        }

        if (pLevel.isClientSide())
            return;
        Player player = (Player) pEntity;
        if (player.getMainHandItem().equals(pStack) && pStack.getOrDefault(ModDataComponents.SHOOTING.get(), false)) {
            // Timing follows the holder's tick counter, so shots land on every fifth tick, four
            // per second at the normal 20 ticks per second, in whatever phase the counter happens
            // to be.
            if (pEntity.tickCount % 5 == 0) {
                if (player.getMainHandItem().getOrDefault(ModDataComponents.NUM_BULLETS.get(), 0) > 0) {
                    final Bullet bullet = new Bullet(ModEntityTypes.BULLET.get(), pLevel);
                    bullet.setOwner(player);
                    bullet.setNoGravity(true);
                    bullet.setDamage(5);
                    bullet.setSoundEvent(SoundEvents.IRON_BREAK);
                    bullet.setPos(pEntity.getX(), pEntity.getY() + 1.5, pEntity.getZ());

                    // Bullets skip gravity and are aimed by the overridden shootProjectile, with
                    // velocity 4 and inaccuracy 0.3.
                    Projectile.spawnProjectile(
                        bullet,
                        pLevel,
                        pStack,
                        (projectile) -> this.shootProjectile(player, projectile, 1, 4f, 0.3f, 0, null)
                    );
                    pEntity.level().playSound(null, pEntity.getOnPos(), ModSounds.VORKUTA_SHOT.value(), SoundSource.PLAYERS, 1.0f, 1.0f);

                    // This is reached only with a positive count, so the 0 default never produces
                    // a negative value here.
                    player.getMainHandItem().update(
                        ModDataComponents.NUM_BULLETS.get(),
                        0,
                        (value) -> value - 1
                    );
                } else {
                    // An empty magazine stops fire through releaseUsing, which only clears the
                    // flag and ignores the remaining-time argument.
                    releaseUsing(pStack, pEntity.level(), player, 67);
                    pEntity.level().playSound(null, pEntity.getOnPos(), SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }
        }
        // Clearing the flag when the stack leaves the main hand keeps it from firing again as soon
        // as it comes back.
        if (!player.getMainHandItem().equals(pStack)) {
            pStack.set(ModDataComponents.SHOOTING.get(), false);
        }
    }

    @Override
    public void shootProjectile(LivingEntity pShooter, Projectile pProjectile, int pIndex, float pVelocity, float pInaccuracy, float pAngle, @Nullable LivingEntity pTarget) {
        // Aims along the shooter's pitch, and yaw plus pAngle, with no roll offset; pIndex and
        // pTarget are not used.
        pProjectile.shootFromRotation(pShooter, pShooter.getXRot(), pShooter.getYRot() + pAngle, 0.0F, pVelocity, pInaccuracy);
    }
}
