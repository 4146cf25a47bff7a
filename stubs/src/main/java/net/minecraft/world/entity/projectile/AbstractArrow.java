// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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

/**
 * Flies along its motion (drag 0.99, getDefaultGravity()), hits the first pickable entity on its path that is not its owner
 * (onHitEntity) or else the first solid block (moves to the hit point, onHitBlock; if onHitBlock left its position and motion
 * as they were, the arrow is then in the ground).
 */
public abstract class AbstractArrow extends Projectile {
    private static final EntityDataAccessor<Byte> ID_FLAGS = SynchedEntityData.defineId(AbstractArrow.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Byte> PIERCE_LEVEL = SynchedEntityData.defineId(AbstractArrow.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Boolean> IN_GROUND = SynchedEntityData.defineId(AbstractArrow.class, EntityDataSerializers.BOOLEAN);
    private double baseDamage = 2.0;
    private SoundEvent soundEvent = SoundEvents.ARROW_HIT;
    protected int inGroundTime;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ID_FLAGS, (byte) 0);
        builder.define(PIERCE_LEVEL, (byte) 0);
        builder.define(IN_GROUND, false);
    }



    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    public void setSoundEvent(SoundEvent soundEvent) {
        this.soundEvent = soundEvent;
    }




    public boolean isInGround() {
        return getEntityData().get(IN_GROUND);
    }

    protected void setInGround(boolean inGround) {
        getEntityData().set(IN_GROUND, inGround);
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) {
            return;
        }
        if (isInGround()) {
            inGroundTime++;
            if (!level().isClientSide && inGroundTime >= 1200) {
                discard();
            }
            return;
        }
        inGroundTime = 0;
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        BlockHitResult blockHit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = blockHit.getType() != HitResult.Type.MISS ? blockHit.getLocation() : to;
        EntityHitResult entityHit = findHitEntity(from, end);
        if (entityHit != null) {
            onHit(entityHit);
            if (isRemoved()) {
                return;
            }
        } else if (blockHit.getType() != HitResult.Type.MISS) {
            setPos(blockHit.getLocation());
            Vec3 posBefore = position();
            Vec3 motionBefore = getDeltaMovement();
            onHit(blockHit);
            if (isRemoved()) {
                return;
            }
            if (same(posBefore, position()) && same(motionBefore, getDeltaMovement())) {
                setInGround(true);
                setDeltaMovement(Vec3.ZERO);
                playSound(soundEvent, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
                return;
            }
        } else {
            setPos(to);
        }
        updateRotation();
        setDeltaMovement(getDeltaMovement().scale(0.99));
        applyGravity();
    }

    private static boolean same(Vec3 a, Vec3 b) {
        return a.x == b.x && a.y == b.y && a.z == b.z;
    }

    @Nullable
    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        AABB sweep = getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0);
        Entity nearest = null;
        Vec3 nearestHit = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level().getEntities(this, sweep, this::canHitEntity)) {
            AABB box = entity.getBoundingBox().inflate(0.3);
            Optional<Vec3> hit = box.clip(from, to);
            if (hit.isPresent()) {
                double d = from.distanceToSqr(hit.get());
                if (d < best) {
                    best = d;
                    nearest = entity;
                    nearestHit = hit.get();
                }
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest, nearestHit);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        if (level() instanceof ServerLevel serverLevel) {
            float damage = (float) Math.ceil(Math.max(getDeltaMovement().length() * baseDamage, 0.0));
            target.hurtServer(serverLevel, damageSources().arrow(this, getOwner()), damage);
        }
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("inGround", isInGround());
        output.putDouble("damage", baseDamage);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setInGround(input.getBooleanOr("inGround", false));
        baseDamage = input.getDoubleOr("damage", 2.0);
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
