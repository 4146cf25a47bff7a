// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static int nextId;
    private final EntityType<?> type;
    private final EntityDimensions dimensions;
    private final Level level;
    private int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public double xo, yo, zo;
    private boolean onGround, noGravity, shiftKeyDown;
    public boolean horizontalCollision, isInPowderSnow;
    public double fallDistance;
    public int tickCount, invulnerableTime;
    private int remainingFireTicks;
    protected boolean firstTick = true;
    protected int boardingCooldown;
    @Nullable
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    public abstract boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public MinecraftServer getServer() {
        return level.getServer();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public Component getName() {
        return Component.translatable(type.getDescriptionId());
    }

    public Component getDisplayName() {
        return getName();
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public int getBlockX() {
        return Mth.floor(getX());
    }

    public int getBlockY() {
        return Mth.floor(getY());
    }

    public int getBlockZ() {
        return Mth.floor(getZ());
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getPosition(float partialTick) {
        return new Vec3(Mth.lerp(partialTick, xo, getX()), Mth.lerp(partialTick, yo, getY()), Mth.lerp(partialTick, zo, getZ()));
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(getX(), getY(), getZ());
    }

    /**
     * Probes 0.2 below the feet, while Minecraft's getOnPos probes only 1.0E-5 below and prefers
     * the block the entity stands supported by.
     */
    public BlockPos getOnPos() {
        return BlockPos.containing(getX(), getY() - 0.2, getZ());
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        setOldPosAndRot();
    }

    public void setOldPosAndRot() {
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = yRot;
        xRotO = xRot;
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(x, y, z, yRot, xRot);
        fallDistance = 0;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    /**
     * Does nothing here, while Minecraft pushes the two entities apart.
     */
    public void push(Entity entity) {
    }

    public AABB getBoundingBox() {
        return dimensions.makeBoundingBox(getX(), getY(), getZ());
    }

    public float getBbWidth() {
        return dimensions.width();
    }

    public float getBbHeight() {
        return dimensions.height();
    }

    public double getEyeY() {
        return getY() + dimensions.eyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getXRot(float partialTick) {
        return Mth.lerp(partialTick, xRotO, xRot);
    }

    public float getViewXRot(float partialTick) {
        return getXRot(partialTick);
    }

    public float getViewYRot(float partialTick) {
        return Mth.lerp(partialTick, yRotO, yRot);
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public void setYHeadRot(float yHeadRot) {
    }

    public void forceSetRotation(float yRot, float xRot) {
        yRotO = this.yRot = yRot;
        xRotO = this.xRot = xRot;
        setYHeadRot(yRot);
    }

    public Vec3 getViewVector(float partialTick) {
        double x = Math.toRadians(getViewXRot(partialTick)), y = Math.toRadians(-getViewYRot(partialTick));
        return new Vec3(Math.sin(y) * Math.cos(x), -Math.sin(x), Math.cos(y) * Math.cos(x));
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0F);
    }

    public float distanceTo(Entity entity) {
        return (float) Math.sqrt(distanceToSqr(entity));
    }

    public double distanceToSqr(double x, double y, double z) {
        return distanceToSqr(new Vec3(x, y, z));
    }

    public double distanceToSqr(Entity entity) {
        return position.distanceToSqr(entity.position);
    }

    public double distanceToSqr(Vec3 pos) {
        return position.distanceToSqr(pos);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    protected void applyGravity() {
        if (!noGravity) {
            deltaMovement = deltaMovement.add(0.0, -getDefaultGravity(), 0.0);
        }
    }

    public float maxUpStep() {
        return 0.0F;
    }

    // Moves by the motion, stopped by solid blocks; landing calls the block's fallOn; then the block at the feet gets entityInside.
    public void move(MoverType type, Vec3 m) {
        // Tests single points on the center column only (feet, up to one block, head), with no
        // step-up, entity collision or partial block shapes, unlike Minecraft's bounding-box
        // collision.
        double x = getX() + m.x, y = getY() + m.y, z = getZ() + m.z, h = getBbHeight();
        horizontalCollision = (m.x != 0.0 || m.z != 0.0)
                && (solid(x, getY() + 0.01, z) || solid(x, getY() + Math.min(h, 1.0) - 0.01, z) || solid(x, getY() + h - 0.01, z));
        if (horizontalCollision) {
            x = getX();
            z = getZ();
            deltaMovement = new Vec3(0.0, deltaMovement.y, 0.0);
        }
        BlockPos landedOn = null;
        if (m.y < 0.0) {
            for (int by = Mth.floor(getY() - 1.0E-7); by >= Mth.floor(y) && landedOn == null; by--) {
                if (solid(x, by, z)) {
                    landedOn = BlockPos.containing(x, by, z);
                    y = by + 1;
                }
            }
        } else if (m.y > 0.0 && solid(x, y + h, z)) {
            y = getY();
            deltaMovement = deltaMovement.multiply(1.0, 0.0, 1.0);
        }
        double fall = fallDistance + getY() - y;
        setPos(x, y, z);
        onGround = landedOn != null || m.y <= 0.0 && solid(x, y - 0.01, z) && Math.abs(y - Math.floor(y + 1.0E-7)) < 1.0E-4;
        if (landedOn != null) {
            deltaMovement = deltaMovement.multiply(1.0, 0.0, 1.0);
            fallDistance = 0;
            if (!level.isClientSide) {
                BlockState state = level.getBlockState(landedOn);
                state.getBlock().fallOn(level, state, landedOn, this, fall);
            }
        } else if (m.y < 0.0) {
            fallDistance -= m.y;
        } else if (m.y > 0.0) {
            fallDistance = 0;
        }
        BlockPos pos = blockPosition();
        BlockState state = level.getBlockState(pos);
        if (!level.isClientSide && !isRemoved() && !state.isAir()) {
            state.entityInside(level, pos, this, InsideBlockEffectApplier.NOOP);
        }
    }

    private boolean solid(double x, double y, double z) {
        return level.getBlockState(BlockPos.containing(x, y, z)).isSolid();
    }

    /**
     * Always false here, while Minecraft reports whether the entity is touching water.
     */
    public boolean isInWater() {
        return false;
    }

    /**
     * Does nothing and returns false, while Minecraft updates the water state and applies current
     * pushing.
     */
    protected boolean updateInWaterStateAndDoFluidPushing() {
        return false;
    }

    public boolean isInFluidType(FluidType type) {
        return false;
    }

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        if (isPassenger() && vehicle.isRemoved()) {
            stopRiding();
        }
        if (!level.isClientSide && remainingFireTicks > 0) {
            if (!fireImmune() && remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                hurtServer(serverLevel, damageSources().onFire(), 1.0F);
            }
            remainingFireTicks = Math.max(0, remainingFireTicks - (fireImmune() ? 4 : 1));
        }
        checkBelowWorld();
    }

    public void rideTick() {
        deltaMovement = Vec3.ZERO;
        tick();
        if (isPassenger()) {
            vehicle.positionRider(this);
        }
    }

    /**
     * Empty here, while Minecraft advances portal travel in this method.
     */
    public void handlePortal() {
    }

    protected boolean canSpawnSprintParticle() {
        return false;
    }

    protected void spawnSprintParticle() {
    }

    public void checkBelowWorld() {
        // Fixed at -128, where Minecraft uses the level's minimum height minus 64.
        if (getY() < -128.0) {
            discard();
        }
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0 && !fireImmune();
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSpectator() {
        return false;
    }

    /**
     * Always false here, with no way to set it, while in Minecraft it reflects a stored
     * invulnerable flag.
     */
    public boolean isInvulnerable() {
        return false;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isRemoved() || isInvulnerable() && !source.is(DamageTypes.GENERIC_KILL) || source.isFire() && fireImmune();
    }

    public boolean ignoreExplosion(Explosion explosion) {
        return false;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
    }

    /**
     * Returns the live mutable list, where Minecraft returns an immutable one.
     */
    public List<Entity> getPassengers() {
        return passengers;
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return null;
    }

    /**
     * Skips Minecraft's checks on boarding cooldown, shift key, canRide, canAddPassenger and
     * riding loops, so any other entity is accepted.
     */
    public boolean startRiding(Entity vehicle) {
        if (vehicle == this.vehicle || vehicle == this) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected void addPassenger(Entity passenger) {
        if (!passengers.contains(passenger)) {
            passengers.add(passenger);
        }
    }

    public final void positionRider(Entity passenger) {
        positionRider(passenger, Entity::setPos);
    }

    protected void positionRider(Entity passenger, MoveFunction callback) {
        // Puts the rider at the top of this entity's box, while Minecraft places it by passenger
        // and vehicle attachment points.
        if (hasPassenger(passenger)) {
            callback.accept(passenger, getX(), getY() + getBbHeight(), getZ());
        }
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Has no silent check, which Minecraft's playSound has.
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /**
     * Empty here, while Minecraft copies id, UUID, position and rotation from the packet.
     */
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
    }

    public void saveWithoutId(ValueOutput output) {
        // Writes only subclass data and attachments, while Minecraft also saves position, motion,
        // rotation, UUID, fire and other base state.
        addAdditionalSaveData(output);
        serializeAttachments(output);
    }

    public void load(ValueInput input) {
        // Reads only subclass data and attachments, matching saveWithoutId, so base state such as
        // position is not restored, unlike Minecraft.
        readAdditionalSaveData(input);
        deserializeAttachments(input);
    }

    public int getTeamColor() {
        return 0xFFFFFF;
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isAffectedByFluids() {
        return true;
    }

    public boolean canBeCollidedWith(@Nullable Entity entity) {
        return false;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    /**
     * Minecraft also has unloading and dimension-change reasons, which are absent here.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
