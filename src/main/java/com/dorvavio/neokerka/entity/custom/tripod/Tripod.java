/*
 * Stationary rideable turret that fires bullets along its facing direction while a synced firing
 * flag is on. A living rider aims it by passing on its yaw and pitch in travel. The flag is
 * flipped by the rider's jump input, or set and cleared by a DorvavioEntity rider depending on
 * whether it has a target. The server tick reads the flag to launch a bullet every second tick
 * and, with no rider, keeps spinning the turret. It ignores fluids, pushing and all damage but
 * kill damage, and sneak-clicking turns it back into its spawn egg.
 */
package com.dorvavio.neokerka.entity.custom.tripod;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item.custom.VorkutaTypewriter;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;
import com.dorvavio.neokerka.projectile.bullet.Bullet;
import com.dorvavio.neokerka.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class Tripod extends LivingEntity implements PlayerRideableJumping {
    /**
     * Synced firing flag; the tick, the save data and the renderer read this rather than the
     * isFiring field.
     */
    private static final EntityDataAccessor<Boolean> IS_FIRING = SynchedEntityData.defineId(Tripod.class, EntityDataSerializers.BOOLEAN);
    private boolean isFiring = false;

    public Tripod(EntityType<? extends Tripod> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Movement speed is 0, and health 50 only matters for kill damage, the one type hurtServer
        // accepts.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 50)
                .add(Attributes.MOVEMENT_SPEED, 0)
                .add(Attributes.ATTACK_DAMAGE, 0)
                .add(Attributes.STEP_HEIGHT, 0)
                .add(Attributes.FOLLOW_RANGE, 0)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0);
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // The client just reports success; pickup and mounting happen on the server.
        if (this.level().isClientSide) {
            return InteractionResult.SUCCESS;
        }
        // Sneak-click drops the tripod's spawn egg as a BuffItemEntity at its position and removes
        // the tripod.
        if (player.isShiftKeyDown()) {
            this.level().addFreshEntity(new BuffItemEntity(level(), this.getX(), this.getY(), this.getZ(), new ItemStack(ModItems.TRIPOD_SPAWN_EGG.get())));
            discard();
            return InteractionResult.CONSUME;
        }
        // isVehicle is true when the player already carries passengers; such a player is not
        // mounted and the click passes on.
        if (!player.isVehicle()) {
            player.startRiding(this);
            return InteractionResult.CONSUME;
        } else {
            return InteractionResult.PASS;
        }
    }

    public void positionRider(Entity passenger, Entity.MoveFunction callback) {
        if (this.hasPassenger(passenger)) {
            // The rider goes one block behind along the full view vector, so pitch shifts it too:
            // facing +Z level puts it at z-1, and looking straight down puts it one block above.
            Vec3 behind = this.getViewVector(1.0F);
            behind = behind.scale(-1.0);
            behind = behind.add(this.position());
            callback.accept(passenger, behind.x, behind.y, behind.z);
        }
    }

    @Override
    public void travel(Vec3 travelVector) {
        if (this.isAlive() && this.isVehicle()) {
            Entity controllingPassenger = this.getControllingPassenger();

            // 若 passenger 是 dorvavio，且其 target 非空，则射击
            if (controllingPassenger instanceof DorvavioEntity dorvavio) {
                // Firing follows the target: set when one exists, cleared when it is gone; each
                // branch writes the synced value only when it differs.
                if (dorvavio.getTarget() != null) {
                    if (!this.getEntityData().get(IS_FIRING)) {
                        this.getEntityData().set(IS_FIRING, true);
                        isFiring = true;
                    }
                } else if (this.getEntityData().get(IS_FIRING)) {
                    this.getEntityData().set(IS_FIRING, false);
                    isFiring = false;
                }
            }

            // A living rider aims the turret by copying its yaw and pitch to entity, body and
            // head; travelling with Vec3.ZERO keeps rider input from moving it.
            if (controllingPassenger instanceof LivingEntity) {
                this.setYRot(controllingPassenger.getYRot());
                this.yBodyRot = controllingPassenger.getYRot();
                this.yHeadRot = controllingPassenger.getYRot();
                this.setXRot(controllingPassenger.getXRot());
                super.travel(Vec3.ZERO);
                return;
            }
        }

        // Without a living rider, normal movement such as gravity applies.
        super.travel(travelVector);
    }

    public LivingEntity getControllingPassenger() {
        // Null when there are no passengers; otherwise the last passenger, cast to LivingEntity,
        // so a passenger of another type would make the cast throw.
        if (this.getPassengers().isEmpty()) {
            return null;
        }else{
            return (LivingEntity) this.getPassengers().getLast();
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide) {
            if (this.getEntityData().get(IS_FIRING)) {
                // Every second tick gives 10 shots per second at 20 ticks per second.
                if (this.tickCount % 2 == 0) {
                    ServerLevel serverLevel = (ServerLevel) this.level();

                    // 创建弹道
                    Bullet bullet = new Bullet(ModEntityTypes.BULLET.get(), serverLevel);


                    // 设置子弹属性
                    if (this.getPassengers().isEmpty()) {
                        // A riderless tripod fires ownerless bullets; otherwise the rider owns
                        // them.
                        bullet.setOwner(null);
                    }else{
                        bullet.setOwner(getControllingPassenger());
                    }

                    bullet.setNoGravity(true);
                    bullet.setDamage(10f);
                    bullet.setSoundEvent(SoundEvents.IRON_BREAK);

                    // 设置子弹位置和运动方向
                    Vec3 spawn = new Vec3(this.getX(), this.getY() + 1, this.getZ());
                    // Yaw and pitch become a unit aim vector: yaw 0, pitch 0 gives (0, 0, 1); yaw
                    // 90 gives (-1, 0, 0); pitch -90, looking up, gives (0, 1, 0).
                    double yawRad = Math.toRadians(this.getYRot());
                    double pitchRad = Math.toRadians(this.getXRot());
                    double x = -Math.cos(pitchRad) * Math.sin(yawRad);  // 左右
                    double y = -Math.sin(pitchRad);                    // 上下
                    double z = Math.cos(pitchRad) * Math.cos(yawRad);  // 前后
                    Vec3 vec3 = new Vec3(x, y, z);
                    // The bullet starts one block along the aim from a point one block above the
                    // tripod's feet.
                    spawn = spawn.add(vec3.normalize());
                    bullet.setPos(spawn);

                    // 生成投射物
                    VorkutaTypewriter typewriter = ModItems.VORKUTA_TYPEWRITER.get();
                    // spawnProjectile adds the bullet with the tripod's main-hand item and runs
                    // the callback, which hands the launch to the typewriter item's
                    // shootProjectile with the tripod as shooter.
                    Projectile.spawnProjectile(
                            bullet, serverLevel, this.getMainHandItem(),
                            projectile -> typewriter.shootProjectile(this, projectile, 1, 4f, 0.6f, 0f, null)
                    );

                    // A null player makes the sound reach every nearby player, rider included.
                    level().playSound(null, this.blockPosition(), ModSounds.TRIPOD.value(), SoundSource.PLAYERS, 1f, 1f);
                }

                // Without a rider the tripod keeps turning while firing
                if (this.getPassengers().isEmpty()) {
                    // 3 degrees per tick completes a full turn in 120 ticks, about 6 seconds; body
                    // and head get the same yaw so they match.
                    float yaw = this.getYRot();
                    this.setYRot(yaw+3);
                    this.yBodyRot = yaw+3;
                    this.yHeadRot = yaw+3;
                }
            }
        }
    }

    @Override
    protected boolean updateInWaterStateAndDoFluidPushing() {
        // Together with isInWater and isAffectedByFluids returning false, fluids neither push it
        // nor count it as submerged.
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // Only kill damage, as from /kill, reaches normal handling; every other source is ignored.
        if (damageSource.is(DamageTypes.GENERIC_KILL)) {
            return super.hurtServer(serverLevel, damageSource, amount);
        }
        return false;
    }

    @Override
    public boolean isPushable() {
        // It can't be pushed, and push below is a no-op.
        return false;
    }

    @Override
    public void push(Entity entity) {
    }

    @Override
    public boolean canBeCollidedWith(@Nullable Entity entity) {
        // Stays a solid collision target while alive.
        return this.isAlive();
    }

    @Override
    public boolean isInWater() {
        return false;
    }

    @Override
    public boolean isAffectedByFluids() {
        return false;
    }

    @Override
    public HumanoidArm getMainArm() {
        return null;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Both the field and the synced flag take the saved value, defaulting to not firing.
        this.isFiring = input.getBooleanOr("is_firing", false);
        this.getEntityData().set(IS_FIRING, input.getBooleanOr("is_firing", false));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The synced flag is what gets saved, not the field.
        output.putBoolean("is_firing", this.getEntityData().get(IS_FIRING));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IS_FIRING, this.isFiring);
    }

    public boolean getFiring() {
        return this.getEntityData().get(IS_FIRING);
    }

    public void setFiring(boolean fire) {
        this.getEntityData().set(IS_FIRING, fire);
        this.isFiring = fire;
    }

    @Override
    public int getTeamColor() {
        return 0xFF0000FF;
    }

    @Override
    public void onPlayerJump(int jumpPower) {
        // Jump input from the rider toggles firing on or off.
        this.getEntityData().set(IS_FIRING, !this.getEntityData().get(IS_FIRING));
    }
    @Override
    public boolean canJump() {
        return true;
    }
    @Override
    public void handleStartJump(int jumpPower) {
        // Starting a jump also toggles firing.
        this.getEntityData().set(IS_FIRING, !this.getEntityData().get(IS_FIRING));
    }
    @Override
    public void handleStopJump() {
    }

    @Override
    public int getJumpCooldown() {
        // Uses the interface's default cooldown.
        return PlayerRideableJumping.super.getJumpCooldown();
    }
}
