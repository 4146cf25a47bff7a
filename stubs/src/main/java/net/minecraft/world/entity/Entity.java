// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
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
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Integer> DATA_AIR_SUPPLY_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_TICKS_FROZEN = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.INT);
    private static final int FLAG_ONFIRE = 0;
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_INVISIBLE = 5;
    private static final int FLAG_GLOWING = 6;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private EntityDimensions dimensions;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    public double xo;
    public double yo;
    public double zo;
    public double xOld;
    public double yOld;
    public double zOld;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public double fallDistance;
    public int tickCount;
    public int invulnerableTime;
    private int remainingFireTicks = -1;
    protected boolean firstTick = true;
    public boolean isInPowderSnow;
    protected int boardingCooldown;
    public boolean noPhysics;
    private boolean invulnerable;
    @Nullable
    private RemovalReason removalReason;
    private List<Entity> passengers = List.of();
    @Nullable
    private Entity vehicle;
    @Nullable
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.bb = dimensions.makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        builder.define(DATA_AIR_SUPPLY_ID, 300);
        builder.define(DATA_SILENT, false);
        builder.define(DATA_NO_GRAVITY, false);
        builder.define(DATA_TICKS_FROZEN, 0);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0, 0.0, 0.0);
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

    // ---- identity ----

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

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }


    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public MinecraftServer getServer() {
        return level.getServer();
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public Component getName() {
        if (customName != null) {
            return customName;
        }
        return Component.translatable(type.getDescriptionId());
    }

    public Component getDisplayName() {
        return getName();
    }




    // ---- position and motion ----

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getX(double scale) {
        return position.x + getBbWidth() * scale;
    }

    public double getY(double scale) {
        return position.y + getBbHeight() * scale;
    }

    public double getZ(double scale) {
        return position.z + getBbWidth() * scale;
    }

    public int getBlockX() {
        return blockPosition.getX();
    }

    public int getBlockY() {
        return blockPosition.getY();
    }

    public int getBlockZ() {
        return blockPosition.getZ();
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getPosition(float partialTick) {
        double x = Mth.lerp(partialTick, xo, getX());
        double y = Mth.lerp(partialTick, yo, getY());
        double z = Mth.lerp(partialTick, zo, getZ());
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(position.x, position.y - 0.2F, position.z);
    }


    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }


    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    public void snapTo(double x, double y, double z) {
        snapTo(x, y, z, getYRot(), getXRot());
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        snapTo(x, y, z, yRot, xRot);
    }

    public void setOldPosAndRot() {
        this.xo = this.xOld = getX();
        this.yo = this.yOld = getY();
        this.zo = this.zOld = getZ();
        this.yRotO = getYRot();
        this.xRotO = getXRot();
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(x, y, z);
        this.fallDistance = 0;
        for (Entity passenger : passengers) {
            positionRider(passenger);
        }
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }


    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    public void push(Entity entity) {
    }


    public AABB getBoundingBox() {
        return bb;
    }


    public AABB getHitbox() {
        return bb;
    }

    public EntityDimensions getDimensions(Pose pose) {
        return dimensions;
    }

    public float getBbWidth() {
        return dimensions.width();
    }

    public float getBbHeight() {
        return dimensions.height();
    }

    public float getEyeHeight() {
        return dimensions.eyeHeight();
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public Vec3 getEyePosition(float partialTick) {
        Vec3 pos = getPosition(partialTick);
        return new Vec3(pos.x, pos.y + getEyeHeight(), pos.z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = Math.clamp(xRot % 360.0F, -90.0F, 90.0F);
        }
    }

    public float getXRot(float partialTick) {
        return partialTick == 1.0F ? xRot : Mth.lerp(partialTick, xRotO, xRot);
    }

    public float getYRot(float partialTick) {
        return partialTick == 1.0F ? yRot : Mth.rotLerp(partialTick, yRotO, yRot);
    }

    public float getViewXRot(float partialTick) {
        return getXRot(partialTick);
    }

    public float getViewYRot(float partialTick) {
        return getYRot(partialTick);
    }

    public net.minecraft.core.Direction getDirection() {
        return net.minecraft.core.Direction.fromYRot(getYRot());
    }

    public float getYHeadRot() {
        return 0.0F;
    }

    public void setYHeadRot(float yHeadRot) {
    }


    public void forceSetRotation(float yRot, float xRot) {
        setYRot(yRot);
        setXRot(xRot);
        setYHeadRot(yRot);
        this.yRotO = getYRot();
        this.xRotO = getXRot();
    }

    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick));
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0F);
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * (float) (Math.PI / 180.0);
        float f1 = -yRot * (float) (Math.PI / 180.0);
        float f2 = Mth.cos(f1);
        float f3 = Mth.sin(f1);
        float f4 = Mth.cos(f);
        float f5 = Mth.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    public float distanceTo(Entity entity) {
        float dx = (float) (getX() - entity.getX());
        float dy = (float) (getY() - entity.getY());
        float dz = (float) (getZ() - entity.getZ());
        return Mth.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x;
        double dy = getY() - y;
        double dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity entity) {
        return distanceToSqr(entity.position());
    }

    public double distanceToSqr(Vec3 pos) {
        return distanceToSqr(pos.x, pos.y, pos.z);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return entityData.get(DATA_NO_GRAVITY);
    }

    public void setNoGravity(boolean noGravity) {
        entityData.set(DATA_NO_GRAVITY, noGravity);
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    public final double getGravity() {
        return isNoGravity() ? 0.0 : getDefaultGravity();
    }

    protected void applyGravity() {
        double g = getGravity();
        if (g != 0.0) {
            setDeltaMovement(deltaMovement.add(0.0, -g, 0.0));
        }
    }

    public float maxUpStep() {
        return 0.0F;
    }

    /**
     * The stand-in's physics: moves by the given motion, stopping at solid blocks (a solid block at feet or head level
     * blocks horizontal motion; a solid block below stops the fall, lands and calls the block's fallOn), then hands the
     * block at the entity's feet its entityInside.
     */
    public void move(MoverType type, Vec3 motion) {
        if (noPhysics) {
            setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
            return;
        }
        double dx = motion.x;
        double dy = motion.y;
        double dz = motion.z;
        horizontalCollision = false;
        verticalCollision = false;
        if (dx != 0.0 || dz != 0.0) {
            double nx = getX() + dx;
            double nz = getZ() + dz;
            if (blocksAt(nx, getY() + 0.01, nz) || blocksAt(nx, getY() + Math.min(getBbHeight(), 1.0) - 0.01, nz)
                    || getBbHeight() > 1.0 && blocksAt(nx, getY() + getBbHeight() - 0.01, nz)) {
                horizontalCollision = true;
                dx = 0.0;
                dz = 0.0;
            }
        }
        double ny = getY() + dy;
        boolean landed = false;
        BlockPos landedOn = null;
        if (dy < 0.0) {
            int from = Mth.floor(getY() - 1.0E-7);
            int to = Mth.floor(ny);
            for (int by = from; by >= to; by--) {
                BlockPos pos = BlockPos.containing(getX() + dx, by, getZ() + dz);
                if (by < getY() && isSolidAt(pos) && by + 1 > ny - 1.0E-7) {
                    ny = by + 1;
                    landed = true;
                    landedOn = pos;
                    break;
                }
            }
            if (!landed && isSolidAt(BlockPos.containing(getX() + dx, ny, getZ() + dz))) {
                ny = Mth.floor(ny) + 1;
                landed = true;
                landedOn = BlockPos.containing(getX() + dx, ny - 1, getZ() + dz);
            }
        } else if (dy > 0.0) {
            if (blocksAt(getX() + dx, ny + getBbHeight(), getZ() + dz)) {
                ny = getY();
                verticalCollision = true;
            }
        } else if (!onGround) {
            BlockPos below = BlockPos.containing(getX(), getY() - 0.01, getZ());
            if (isSolidAt(below) && Math.abs(getY() - (below.getY() + 1)) < 1.0E-4) {
                landed = true;
                landedOn = below;
            }
        }
        double oldY = getY();
        setPos(getX() + dx, ny, getZ() + dz);
        if (landed) {
            verticalCollision = true;
            double fall = fallDistance + Math.max(0.0, oldY - ny);
            setOnGround(true);
            setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
            fallDistance = 0;
            if (!level.isClientSide) {
                BlockState state = level.getBlockState(landedOn);
                state.getBlock().fallOn(level, state, landedOn, this, fall);
            }
        } else {
            boolean standing = dy <= 0.0 && isSolidAt(BlockPos.containing(getX(), getY() - 0.01, getZ()))
                    && Math.abs(getY() - Math.floor(getY() + 1.0E-7)) < 1.0E-4;
            setOnGround(standing);
            if (dy < 0.0) {
                fallDistance -= dy;
            } else if (!standing && dy > 0.0) {
                fallDistance = 0;
            }
        }
        if (horizontalCollision) {
            setDeltaMovement(0.0, deltaMovement.y, 0.0);
        }
        if (verticalCollision && dy > 0.0) {
            setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
        }
        applyEffectsFromBlocks();
    }

    private boolean blocksAt(double x, double y, double z) {
        return isSolidAt(BlockPos.containing(x, y, z));
    }

    private boolean isSolidAt(BlockPos pos) {
        return level.getBlockState(pos).isSolid();
    }

    protected void applyEffectsFromBlocks() {
        if (level.isClientSide || isRemoved()) {
            return;
        }
        BlockPos pos = blockPosition();
        BlockState state = level.getBlockState(pos);
        if (!state.isAir()) {
            state.entityInside(level, pos, this, InsideBlockEffectApplier.NOOP);
        }
    }

    public boolean isInWater() {
        return false;
    }



    protected boolean updateInWaterStateAndDoFluidPushing() {
        return false;
    }

    public boolean isInFluidType(FluidType type) {
        return false;
    }

    public boolean isInFluidType() {
        return false;
    }

    // ---- ticking ----

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        if (isPassenger() && getVehicle().isRemoved()) {
            stopRiding();
        }
        if (boardingCooldown > 0) {
            boardingCooldown--;
        }
        handlePortal();
        updateInWaterStateAndDoFluidPushing();
        if (!level.isClientSide && remainingFireTicks > 0) {
            if (fireImmune()) {
                setRemainingFireTicks(Math.max(0, remainingFireTicks - 4));
            } else {
                if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                    hurtServer(serverLevel, damageSources().onFire(), 1.0F);
                }
                setRemainingFireTicks(remainingFireTicks - 1);
            }
        }
        if (!level.isClientSide) {
            setSharedFlagOnFire(remainingFireTicks > 0);
        }
        checkBelowWorld();
        firstTick = false;
    }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (isPassenger()) {
            getVehicle().positionRider(this);
        }
    }

    public void handlePortal() {
    }

    protected boolean canSpawnSprintParticle() {
        return false;
    }

    protected void spawnSprintParticle() {
    }

    public void checkBelowWorld() {
        if (getY() < -128.0) {
            onBelowWorld();
        }
    }

    protected void onBelowWorld() {
        discard();
    }


    // ---- fire, flags ----


    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }




    public boolean isOnFire() {
        return !fireImmune() && (remainingFireTicks > 0 || level.isClientSide && getSharedFlag(FLAG_ONFIRE));
    }

    private void setSharedFlagOnFire(boolean onFire) {
        setSharedFlag(FLAG_ONFIRE, onFire);
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    protected boolean getSharedFlag(int flag) {
        return (entityData.get(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0;
    }

    protected void setSharedFlag(int flag, boolean set) {
        byte b = entityData.get(DATA_SHARED_FLAGS_ID);
        entityData.set(DATA_SHARED_FLAGS_ID, set ? (byte) (b | 1 << flag) : (byte) (b & ~(1 << flag)));
    }

    public boolean isShiftKeyDown() {
        return getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }





    public boolean isInvisible() {
        return getSharedFlag(FLAG_INVISIBLE);
    }



    public void setGlowingTag(boolean glowing) {
        setSharedFlag(FLAG_GLOWING, glowing);
    }

    public boolean isSilent() {
        return entityData.get(DATA_SILENT);
    }


    public boolean isSpectator() {
        return false;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }


    public boolean isInvulnerableToBase(DamageSource source) {
        return isRemoved()
                || isInvulnerable() && !source.is(DamageTypes.GENERIC_KILL) && !source.is(DamageTypes.FELL_OUT_OF_WORLD) && !source.isCreativePlayer()
                || source.isFire() && fireImmune();
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isInvulnerableToBase(source);
    }

    public boolean ignoreExplosion(Explosion explosion) {
        return false;
    }


    public boolean isPickable() {
        return false;
    }


    // ---- damage ----

    /** The game's pre-1.21.2 entry point, kept: on the server it hands on to hurtServer. */
    public boolean hurt(DamageSource source, float amount) {
        if (level instanceof ServerLevel serverLevel) {
            return hurtServer(serverLevel, source, amount);
        }
        return false;
    }


    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        if (isVehicle()) {
            for (Entity passenger : getPassengers()) {
                passenger.causeFallDamage(fallDistance, multiplier, source);
            }
        }
        return false;
    }


    public void kill(ServerLevel level) {
        remove(RemovalReason.KILLED);
    }

    // ---- life ----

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
        setRemoved(reason);
    }

    public void unsetRemoved() {
        removalReason = null;
    }

    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        if (reason.shouldDestroy()) {
            stopRiding();
        }
        getPassengers().forEach(Entity::stopRiding);
    }

    // ---- riding ----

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

    public Entity getRootVehicle() {
        Entity e = this;
        while (e.isPassenger()) {
            e = e.getVehicle();
        }
        return e;
    }

    public boolean isPassengerOfSameVehicle(Entity entity) {
        return getRootVehicle() == entity.getRootVehicle();
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return null;
    }

    public boolean startRiding(Entity vehicle) {
        return startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) {
            return false;
        }
        if (vehicle == this || vehicle.getRootVehicle() == this) {
            return false;
        }
        if (isPassenger()) {
            stopRiding();
        }
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        removeVehicle();
    }

    public void removeVehicle() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.removePassenger(this);
        }
    }


    protected void addPassenger(Entity passenger) {
        if (passenger.getVehicle() != this) {
            if (passenger.getVehicle() == null) {
                passenger.vehicle = this;
            } else {
                return;
            }
        }
        if (passengers.contains(passenger)) {
            return;
        }
        List<Entity> list = new ArrayList<>(passengers);
        list.add(passenger);
        passengers = List.copyOf(list);
    }

    protected void removePassenger(Entity passenger) {
        if (!passengers.contains(passenger)) {
            return;
        }
        List<Entity> list = new ArrayList<>(passengers);
        list.remove(passenger);
        passengers = List.copyOf(list);
        passenger.boardingCooldown = 60;
        if (passenger.vehicle == this) {
            passenger.vehicle = null;
        }
    }

    public final void positionRider(Entity passenger) {
        positionRider(passenger, Entity::setPos);
    }

    protected void positionRider(Entity passenger, MoveFunction callback) {
        if (hasPassenger(passenger)) {
            callback.accept(passenger, getX(), getY() + getBbHeight(), getZ());
        }
    }


    // ---- sound ----

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent()) {
            level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
        }
    }

    public void playSound(SoundEvent sound) {
        playSound(sound, 1.0F, 1.0F);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    // ---- saving ----

    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
    }



    public void load(ValueInput input) {
        setPos(input.getDoubleOr("PosX", 0.0), input.getDoubleOr("PosY", 0.0), input.getDoubleOr("PosZ", 0.0));
        setDeltaMovement(input.getDoubleOr("MotionX", 0.0), input.getDoubleOr("MotionY", 0.0), input.getDoubleOr("MotionZ", 0.0));
        setYRot(input.getFloatOr("Yaw", 0.0F));
        setXRot(input.getFloatOr("Pitch", 0.0F));
        setOldPosAndRot();
        fallDistance = input.getDoubleOr("fall_distance", 0.0);
        remainingFireTicks = input.getIntOr("Fire", 0);
        onGround = input.getBooleanOr("OnGround", false);
        invulnerable = input.getBooleanOr("Invulnerable", false);
        long most = input.getLongOr("UUIDMost", 0L);
        long least = input.getLongOr("UUIDLeast", 0L);
        if (most != 0L || least != 0L) {
            uuid = new UUID(most, least);
        }
        setNoGravity(input.getBooleanOr("NoGravity", false));
        readAdditionalSaveData(input);
        deserializeAttachments(input);
    }


    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName().getString(), id, getX(), getY(), getZ());
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() {
            return destroy;
        }

    }
}
