// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// Flies (drag 0.99, gravity); hits the nearest hittable entity on its path, else a solid block, where onHitBlock puts it in the ground.
public abstract class AbstractArrow extends Projectile {
    private SoundEvent soundEvent = SoundEvents.ARROW_HIT;
    private boolean inGround;
    private int inGroundTime;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    public void setSoundEvent(SoundEvent soundEvent) {
        this.soundEvent = soundEvent;
    }

    public boolean isInGround() {
        return inGround;
    }

    protected void setInGround(boolean inGround) {
        this.inGround = inGround;
    }

    protected abstract ItemStack getDefaultPickupItem();

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) {
            return;
        }
        // Once in the ground the arrow stays there; the game frees it to fall when the block is
        // gone.
        if (inGround) {
            if (++inGroundTime >= 1200 && !level().isClientSide) {
                discard();
            }
            return;
        }
        Vec3 from = position(), motion = getDeltaMovement(), to = from.add(motion);
        BlockHitResult blockHit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 end = blockHit.getType() != HitResult.Type.MISS ? blockHit.getLocation() : to;
        Entity nearest = null;
        Vec3 nearestHit = null;
        for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(end.subtract(from)).inflate(1.0), this::canHitEntity)) {
            Optional<Vec3> hit = entity.getBoundingBox().inflate(0.3).clip(from, end);
            if (hit.isPresent() && (nearestHit == null || from.distanceToSqr(hit.get()) < from.distanceToSqr(nearestHit))) {
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        if (nearest != null) {
            onHit(new EntityHitResult(nearest, nearestHit));
            if (isRemoved()) {
                return;
            }
        } else if (blockHit.getType() != HitResult.Type.MISS) {
            setPos(blockHit.getLocation());
            onHit(blockHit);
            if (isRemoved() || inGround) {
                return;
            }
        } else {
            setPos(to);
        }
        updateRotation();
        setDeltaMovement(getDeltaMovement().scale(0.99));
        applyGravity();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
        playSound(soundEvent, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the in-ground flag is saved; the game also saves the despawn timer, damage, pickup
        // rule and item.
        output.putBoolean("inGround", inGround);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        inGround = input.getBooleanOr("inGround", false);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Discards even when hurtServer returns false, whereas the game's arrow bounces off
        // instead.
        if (level() instanceof ServerLevel serverLevel) {
            result.getEntity().hurtServer(serverLevel, damageSources().arrow(this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * 2.0));
        }
        discard();
    }
}
