// Stand-in for Minecraft's net.minecraft.world.entity.projectile.windcharge.WindCharge.
package net.minecraft.world.entity.projectile.windcharge;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class WindCharge extends Projectile {
    public WindCharge(EntityType<? extends WindCharge> type, Level level) {
        super(type, level);
    }

    public WindCharge(Level level, double x, double y, double z, Vec3 movement) {
        this(EntityType.WIND_CHARGE, level);
        setPos(x, y, z);
        setDeltaMovement(movement);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved() || level().isClientSide) {
            return;
        }
        if (tickCount > 100) {
            discard();
            return;
        }
        Vec3 from = position(), to = from.add(getDeltaMovement());
        for (Entity entity : level().getEntities(this, new AABB(from, to).inflate(0.5), this::canHitEntity)) {
            if (entity instanceof LivingEntity) {
                onHit(new EntityHitResult(entity));
                return;
            }
        }
        BlockHitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        setPos(hit.getLocation());
        onHit(hit);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level() instanceof ServerLevel serverLevel) {
            result.getEntity().hurtServer(serverLevel, damageSources().windCharge(this, getOwner() instanceof LivingEntity owner ? owner : null), 1.0F);
        }
        discard();
    }

    /**
     * Just discards, unlike the game, which bursts into a knockback explosion.
     */
    @Override
    protected void onHitBlock(BlockHitResult result) {
        discard();
    }
}
