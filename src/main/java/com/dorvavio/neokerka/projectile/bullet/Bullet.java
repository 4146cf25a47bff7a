/*
 * Defines a bullet projectile built on the vanilla arrow. Each tick it leaves a short mycelium
 * particle trail ahead of itself. It deals its stored damage to the first entity it hits and then
 * disappears. It moves straight through chainlink blocks and breaks blocks whose name contains
 * "glass". Against any other block it plays one of two bounce sounds and then uses the arrow's
 * normal block handling. The damage value lives in a plain field that is saved under the key
 * "damage", and setDamage also copies it into synced entity data. The bullet is removed after 400
 * ticks or once it is in the ground, and it never gives a pickup item.
 */
package com.dorvavio.neokerka.projectile.bullet;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Bullet extends AbstractArrow {
    /**
     * Synced float slot registered against Bullet; only setDamage writes it, while getDamage and
     * the hit code read the plain field.
     */
    private static final EntityDataAccessor<Float>  DATA_DAMAGE = SynchedEntityData.defineId(Bullet.class, EntityDataSerializers.FLOAT);
    /**
     * Default damage, also used as the fallback when a save has no "damage" key.
     */
    float damage = 5.0f;

    public Bullet(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        // At 20 ticks per second this is about 20 seconds; discard() does not return, so the rest
        // of this tick still runs.
        if (this.tickCount > 400) {
            this.discard();
        }
        //particle trail
        Vec3 delta = this.getDeltaMovement().scale(0.075f);
        Vec3 pos = this.position().add(new Vec3(0, 0.2, 0));
        for (int i = 0; i < 15; ++i) {
            this.level().addParticle(ParticleTypes.MYCELIUM, pos.x, pos.y, pos.z, 0, 0, 0);
            pos = pos.add(delta);
        }

        // Bullets don't stick in blocks
        if (this.isInGround()) {
            this.discard();
        }
        super.tick();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();

        entity.hurt(this.damageSources().arrow(this, this.getOwner()), damage);
        // Clearing the hurt cooldown lets bullets fired in quick succession each deal damage to
        // the same target.
        entity.invulnerableTime = 0;
        discard();
    }

    @Override
    public void onHitBlock(BlockHitResult result) {
        BlockState blockState = this.level().getBlockState(result.getBlockPos());
        // The bullet is pushed 0.65 blocks past the hit point along its direction, and super is
        // skipped so it is not stopped or stuck.
        if ( blockState.is(ModBlocks.CHAINLINK) ||  blockState.is(ModBlocks.CHAINLINK_POLE)) {
            // Move manually so we don't hit the same chainlink again
            this.setPos(this.getPosition(1.0f).add(this.getDeltaMovement().normalize().scale(0.65f)));
            return;
        }


        // On the client this whole block is skipped and control goes straight to super.onHitBlock.
        if (!this.level().isClientSide) {
            // Matches on the block's string form, so any block whose description contains "glass"
            // counts, panes included.
            if(blockState.getBlock().toString().contains("glass")){
                // Breaks the block without item drops; returning skips super, so the bullet keeps
                // flying.
                this.level().destroyBlock(result.getBlockPos(), false);
                return;
            }

            // Even odds between the two bounce sounds; passing a null player means the sound is
            // not withheld from any player.
            if (Math.random() < 0.5) {
                this.level().playSound(null, this.blockPosition(), ModSounds.BULLET_BOUNCE_1.value(), SoundSource.BLOCKS, 1.0F, 1.0F);
            } else {
                this.level().playSound(null, this.blockPosition(), ModSounds.BULLET_BOUNCE_2.value(), SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
        // Arrow handling leaves the bullet in the ground, and the check in tick() then discards
        // it.
        super.onHitBlock(result);
    }

    @Override protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        damage =  valueInput.getFloatOr("damage", 5f);
    }
    @Override protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putFloat("damage", this.damage);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_DAMAGE,  damage);

    }

    /**
     * An empty stack means a landed bullet can never be picked up as an item.
     */
    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }

    public float getDamage() {
        return this.damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
        // Keeps the field and the synced slot in step; writing the field directly would leave the
        // synced value stale.
        this.entityData.set(DATA_DAMAGE, damage);
    }


}
