/*
 * Defines a bouncing grenade projectile built on the vanilla arrow. It counts ticksExplosion down
 * once per tick, starting from 20. When the count reaches zero on the server, it damages living
 * entities in line of sight, sets off a small explosion credited to its owner and removes itself.
 * Until then it never sticks. A block hit reflects the velocity on the face's axis, nudges the
 * grenade off the face and plays a bounce sound. An entity hit deals 1 damage and reverses its
 * motion. About one grenade in twenty is bouncy and keeps full speed, while the rest lose 20% per
 * bounce.
 */
package com.dorvavio.neokerka.projectile.grenade;

import com.dorvavio.neokerka.sound.ModSounds;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Grenade extends AbstractArrow{
    private static final EntityDataAccessor<Integer> DATA_TICKS_EXPLOSION = SynchedEntityData.defineId(Grenade.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_BOUNCY = SynchedEntityData.defineId(Grenade.class, EntityDataSerializers.BOOLEAN);
    /**
     * Full damage at zero distance; radius sets both the search box and the falloff scale.
     */
    public static final float damage = 25.0f;
    public static final float radius = 7f;
    int ticksExplosion;
    /**
     * Rolled per instance with a 5% chance; loading a save overwrites it.
     */
    boolean bouncy = Math.random() < 0.05;

    public Grenade(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.ticksExplosion = 20;
    }

    /**
     * Must run on the server, because source.level() is cast to ServerLevel before any damage is
     * dealt.
     */
    public static void damageVisibleEntities(
            LivingEntity shooter,
            Entity source,
            double radius,
            float damage
    ) {
        Level level = source.level();

        Vec3 center = source.getEyePosition();

        // Inflating on every side gives a cube, so entities near its corners can be farther away
        // than radius.
        AABB box = source.getBoundingBox().inflate(radius);

        // Only living entities that are alive are collected, so the shooter is included if in
        // range, but the grenade itself is not.
        List<LivingEntity> entities = level.getEntitiesOfClass(
                LivingEntity.class,
                box,
                LivingEntity::isAlive
        );

        for (LivingEntity entity : entities) {
            Vec3 entityEye = entity.getEyePosition();
            // The ray runs from the source's eye to the target's eye, is blocked by collision
            // shapes and ignores fluids.
            BlockHitResult hit = level.clip(
                    new ClipContext(
                            center,
                            entityEye,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            source
                    )
            );

            double distance = center.distanceTo(entityEye);
            // The target counts as visible if the ray hit nothing or its first block hit lies
            // beyond the target's eye.
            boolean visible = hit.getType() == HitResult.Type.MISS
                    || center.distanceTo(hit.getLocation()) > distance;

            if (!visible) continue;

            // Damage falls linearly by 15 per radius of distance; with 25 and 7 this gives 25 at
            // d=0, 17.5 at d=3.5 and 10 at d=7.
            float finalDamage = damage - (45f - 30f) * (float)(distance / radius);
            // With a shooter, the damage is credited as that shooter's mob attack; without one, it
            // is an explosion with no attacker entity.
            if(shooter!=null)
                entity.hurtServer((ServerLevel) source.level(), shooter.damageSources().mobAttack(shooter), finalDamage);
            else
                entity.hurtServer((ServerLevel) source.level(), source.damageSources().explosion(source, null), finalDamage);
        }
    }

    @Override
    public void tick() {

        // The velocity is captured before super.tick() so it can be restored if the arrow logic
        // leaves the grenade stuck.
        Vec3 deltaMove = this.getDeltaMovement();


        // The count starts at 20 and goes down each tick, so it explodes on the 21st server tick.
        // The client keeps counting below zero, because only the server explodes.
        if (this.ticksExplosion <= 0 && !this.level().isClientSide()) {
            // The owner is cast to LivingEntity, so it has to be one or null.
            damageVisibleEntities((LivingEntity) this.getOwner(), this, radius, damage);
            // A power-1 explosion at the grenade's position, separate from the line-of-sight
            // damage above.
            this.level().explode(this.getOwner(), this.getX(), this.getY(), this.getZ(), 1f, Level.ExplosionInteraction.MOB);
            discard();
            return;
        }
        ticksExplosion --;
        super.tick();
        // Never stay stuck in the ground; keep the velocity from before the tick
        if (this.isInGround()) {
            this.setInGround(false);
            this.setDeltaMovement(deltaMove);
        }
    }

    @Override
    public void onHitBlock(BlockHitResult result) {
        Vec3 deltaMove = this.getDeltaMovement();
        // Super is never called, so the arrow's stuck-in-block handling does not run. One hit has
        // one face, so only one branch applies. For example, hitting an UP face at (0.3, -0.5, 0)
        // gives (0.3, 0.5, 0), then (0.24, 0.4, 0) when not bouncy.
        if (result.getDirection().equals(Direction.DOWN)) {
            this.setDeltaMovement(deltaMove.x(), deltaMove.y() * -1, deltaMove.z());
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }

        if (result.getDirection().equals(Direction.UP)) {
            this.setDeltaMovement(deltaMove.x(), deltaMove.y() * -1, deltaMove.z());
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }
        if (result.getDirection().equals(Direction.NORTH)) {
            this.setDeltaMovement(deltaMove.x(), deltaMove.y(), deltaMove.z() * -1);
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }
        if (result.getDirection().equals(Direction.SOUTH)) {
            this.setDeltaMovement(deltaMove.x(), deltaMove.y(), deltaMove.z() * -1);
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }
        if (result.getDirection().equals(Direction.EAST)) {
            this.setDeltaMovement(deltaMove.x() * -1, deltaMove.y(), deltaMove.z());
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }
        if (result.getDirection().equals(Direction.WEST)) {
            this.setDeltaMovement(deltaMove.x() * -1, deltaMove.y(), deltaMove.z());
            if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));
        }
        // Moving 0.05 blocks off the face stops the next tick from starting inside the block.
        Vec3 nudge = result.getDirection().getUnitVec3();      // unit vector pointing away
        this.setPos(this.position().add(nudge.scale(0.05)));


        // Played at the block under the grenade, in the player sound category.
        this.level().playSound(null, this.getOnPos(), ModSounds.BOING.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();

        // A fixed 1 damage; clearing the hurt cooldown lets repeated bounces on the same entity
        // register.
        entity.hurt(this.damageSources().arrow(this, this.getOwner()), 1f);
        entity.invulnerableTime = 0;

        // All three components flip, so the grenade heads straight back along its path.
        this.setDeltaMovement(this.getDeltaMovement().reverse());
        if(!bouncy) this.setDeltaMovement(this.getDeltaMovement().scale(0.8f));

        this.level().playSound(null, this.getOnPos(), ModSounds.BOING.value(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A missing key restores 100 ticks, not the constructor's 20; a missing bouncy flag
        // restores false.
        this.ticksExplosion = valueInput.getIntOr("explosion_ticks", 100);
        this.bouncy = valueInput.getBooleanOr("bouncy", false);
    }
    @Override protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putInt("explosion_ticks", this.ticksExplosion);
        valueOutput.putBoolean("bouncy", this.bouncy);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TICKS_EXPLOSION,  this.ticksExplosion);
        builder.define(DATA_BOUNCY,  this.bouncy);

    }

    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }

    public int getticksExplosion() {
        return this.ticksExplosion;
    }

    public void setticksExplosion(int ticksExplosion) {
        // Only the field changes; the synced slot for the countdown is not written.
        this.ticksExplosion = ticksExplosion;
    }


}
