/*
 * A projectile that points along its flight path, trails smoke, and explodes when it strikes an
 * entity or block, after damaging living things along a short line ahead of it. Each tick sets yaw
 * and pitch from the velocity and spawns smoke, then the base arrow tick moves the rocket and
 * calls the hit handlers. Hit handling runs only on the server. Only an entity hit adds a direct
 * hit using the damage field.
 */
package com.dorvavio.neokerka.projectile.rocket;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Rocket extends AbstractArrow {

    private static final EntityDataAccessor<Float> DATA_DAMAGE = SynchedEntityData.defineId(Rocket.class, EntityDataSerializers.FLOAT);
    float damage = 10.0f;
    /**
     * Damage handed to damageInFront on every hit.
     */
    float kumulDamage = 45.0f;


    public Rocket(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        if (this.isInGround()){
            this.discard();
        }

        Vec3 motion = this.getDeltaMovement();
        double dX = motion.x;
        double dY = motion.y;
        double dZ = motion.z;

        // Yaw and pitch follow the velocity, converted from radians to degrees; motion (0, 1, 1)
        // gives pitch atan2(1, 1) = 45° and yaw 0°.
        this.setYRot((float)(Mth.atan2(dX, dZ) * 57.29577951308232));
        this.setXRot((float)(Mth.atan2(dY, motion.horizontalDistance()) * 57.29577951308232));

        // Setting the previous rotation to the new one stops interpolation between old and new
        // angles.
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();

        Vec3 reverseDirection = this.getDeltaMovement().normalize().scale(0.2).reverse();
        Vec3 onPos = this.getPosition(0);
        // Each pass halves the step to give the particle a 0.1 backward velocity, then restores it
        // to move 0.2 blocks back, so the five puffs sit 0 to 0.8 blocks behind onPos.
        for (int i = 0; i < 5; i++) {
            reverseDirection = reverseDirection.scale(0.5F);
            this.level().addParticle(
                    ParticleTypes.CAMPFIRE_COSY_SMOKE, onPos.x, onPos.y, onPos.z,
                    reverseDirection.x, reverseDirection.y, reverseDirection.z
            );
            reverseDirection = reverseDirection.scale(2.0F);
            onPos = onPos.add(reverseDirection);
        }

        // Movement and the hit callbacks run in the base tick, after this tick's rotation is set.
        super.tick();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        if(!level().isClientSide){
            Rocket.damageInFront(this, kumulDamage);
            // Clearing invulnerableTime after the line strike, and again after the direct hit,
            // keeps each later damage from being absorbed by the previous one's invulnerability
            // window.
            target.invulnerableTime = 0;
            target.hurtServer((ServerLevel) level(), this.damageSources().arrow(this, this.getOwner()), damage);

            target.invulnerableTime = 0;

            // A power 2.5 explosion credited to the owner.
            level().explode(this.getOwner(), this.getX(), this.getY(), this.getZ(), 2.5f, Level.ExplosionInteraction.MOB);

            discard();
        }
    }

    @Override
    public void onHitBlock(BlockHitResult result) {
        if (!level().isClientSide){
            Rocket.damageInFront(this, kumulDamage);

            level().explode(this.getOwner(), this.getX(), this.getY(), this.getZ(), 2.5f, Level.ExplosionInteraction.MOB);
            discard();
        }
    }


    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key falls back to 5.0.
        damage = input.getFloatOr("damage", 5.0F);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putFloat("damage", this.damage);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_DAMAGE, damage);
    }


    @Override
    protected ItemStack getDefaultPickupItem() {
        return ItemStack.EMPTY;
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    // Damages living entities near a short line ahead of the rocket
    public static void damageInFront(Rocket arrow, double damage){
        Level level = arrow.level();
        if (!level.isClientSide){
            // The strike line runs from 0.3 to 5.3 blocks ahead, along the direction of travel.
            Vec3 direction = arrow.getDeltaMovement().normalize();

            Vec3 start = arrow.position().add(direction.scale(0.3));
            Vec3 end = start.add(direction.scale(5));

            if (level instanceof ServerLevel serverLevel) {
                // 21 flame particles, spaced 0.25 blocks apart along the line.
                int steps = 20;
                for (int i = 0; i <= steps; i++) {
                    double t = (double)i / steps;
                    Vec3 point = start.lerp(end, t);
                    serverLevel.sendParticles(
                            ParticleTypes.FLAME,
                            point.x, point.y, point.z,
                            1,
                            0.0, 0.0, 0.0,
                            0.0
                    );
                }
            }

            AABB searchBox = new AABB(start, end).inflate(0.5D);
            for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, searchBox)) {
                Vec3 lineVec = end.subtract(start);
                Vec3 startToTarget = living.getBoundingBox().getCenter().subtract(start);
                // Projects the box centre onto the segment, clamped to its ends; a centre 2 blocks
                // along and 0.5 to the side gives proj 0.4 and distance 0.5, which is within the
                // 0.75 limit.
                double proj = startToTarget.dot(lineVec) / lineVec.lengthSqr();
                proj = Mth.clamp(proj, 0.0D, 1.0D);
                Vec3 closest = start.add(lineVec.scale(proj));
                double distance = living.getBoundingBox().getCenter().distanceTo(closest);

                if (distance <= 0.75D) {
                    // Damage needs an owner and is credited as that owner's mob attack; the cast
                    // expects the owner to be a LivingEntity.
                    if (arrow.getOwner() != null) {
                        living.hurtServer((ServerLevel) level, arrow.damageSources().mobAttack((LivingEntity)arrow.getOwner()), (float)damage);
                    }
                }
            }
        }
    }

    @Override
    protected double getDefaultGravity() {
        // No gravity while tickCount is 10 or less, then 0.02.
        if (this.tickCount > 10){
            return 0.02;
        } else return 0F;
    }
}
