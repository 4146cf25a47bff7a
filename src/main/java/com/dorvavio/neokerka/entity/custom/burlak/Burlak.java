/*
 * Hostile pathfinding mob tied to one CrystalShield entity, whose UUID it keeps both in a private
 * field and, split into two synced longs, in entity data so clients can read it. On each server
 * tick it looks the shield up; if the shield is missing, or is more than 200 blocks away (the
 * shield is then discarded too), it explodes with power 6 and removes itself. A non-explosion hit
 * starts a 30-tick synced damage countdown, and landing a hit raises a synced attack flag for
 * about 10 ticks, which the client uses to drive the attack animation. Explosion damage is
 * ignored, and a hit large enough to kill it discards its shield first.
 */
package com.dorvavio.neokerka.entity.custom.burlak;

import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.goals.PoEbaluGoal;
import com.dorvavio.neokerka.goals.PoSyebamGoal;
import com.dorvavio.neokerka.goals.TargetSpecificEntityGoal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Burlak extends PathfinderMob implements Enemy {
    /**
     * High and low 64 bits of the shield UUID, synced as two LONG entries that both start at
     * Long.MIN_VALUE.
     */
    public static final EntityDataAccessor<Long> DATA_TARGET_SHIELD_UUID1 = SynchedEntityData.defineId(
            Burlak.class, EntityDataSerializers.LONG
    );
    public static final EntityDataAccessor<Long> DATA_TARGET_SHIELD_UUID2 = SynchedEntityData.defineId(
            Burlak.class, EntityDataSerializers.LONG
    );
    /**
     * Remaining ticks of the damaged state; the renderer shows the beam while this is above zero.
     */
    public static final EntityDataAccessor<Integer> DAMAGE_TICKS = SynchedEntityData.defineId(
            Burlak.class, EntityDataSerializers.INT
    );
    /**
     * Client-side animation, started and stopped in tick from DATA_IS_ATTACKING and copied into
     * the render state each frame.
     */
    public final AnimationState attackState = new AnimationState();
    private static final EntityDataAccessor<Boolean> DATA_IS_ATTACKING = SynchedEntityData.defineId(
            Burlak.class, EntityDataSerializers.BOOLEAN
    );
    /**
     * Server-side copy of the shield UUID, used when saving and when discarding the shield;
     * setTargetShield and readAdditionalSaveData keep it equal to the synced pair.
     */
    private UUID targetShieldUUID = new UUID(0, 0);
    private int damageTicks = 0;
    /**
     * Server-only countdown set to 10 by doHurtTarget; the attacking flag is cleared once it
     * reaches zero.
     */
    private int attackTicks = 0;

    public Burlak(EntityType<? extends Burlak> type, Level level) {
        super(type, level);
    }

    /**
     * Sets the field and both synced halves together so they stay in step; the arguments are the
     * most and least significant bits, as in new UUID(UUID1, UUID2).
     */
    public void setTargetShield(long UUID1, long UUID2) {
        this.getEntityData().set(DATA_TARGET_SHIELD_UUID1, UUID1);
        this.getEntityData().set(DATA_TARGET_SHIELD_UUID2, UUID2);
        this.targetShieldUUID = new UUID(UUID1, UUID2);
    }

    /**
     * Rebuilt from synced data, so it also works on the client; before any target is set both
     * halves are Long.MIN_VALUE.
     */
    public UUID getTargetShield() {
        long part1 = this.getEntityData().get(DATA_TARGET_SHIELD_UUID1);
        long part2 = this.getEntityData().get(DATA_TARGET_SHIELD_UUID2);
        return new UUID(part1, part2);
    }

    /**
     * True for up to 30 ticks after a non-explosion hit.
     */
    public boolean isDamaged() {
        return this.getEntityData().get(DAMAGE_TICKS) > 0;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        long part1 = input.getLongOr("target_shield_uuid1", 1L);
        long part2 = input.getLongOr("target_shield_uuid2", 2L);
        // Field and synced pair are restored from the same two values, matching what
        // setTargetShield does.
        this.targetShieldUUID = new UUID(part1, part2);
        this.getEntityData().set(DATA_TARGET_SHIELD_UUID1, part1);
        this.getEntityData().set(DATA_TARGET_SHIELD_UUID2, part2);
        this.getEntityData().set(DAMAGE_TICKS, input.getIntOr("damage_ticks", 0));
        super.readAdditionalSaveData(input);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The field, not the synced pair, is what gets saved, so it must be updated wherever the
        // target changes.
        output.putLong("target_shield_uuid1", this.targetShieldUUID.getMostSignificantBits());
        output.putLong("target_shield_uuid2", this.targetShieldUUID.getLeastSignificantBits());
        output.putInt("damage_ticks", this.getEntityData().get(DAMAGE_TICKS));
        output.putLong("damage_ticks", this.damageTicks);
    }

    /**
     * Every accessor read or set through getEntityData must be registered here with its default.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TARGET_SHIELD_UUID1, Long.MIN_VALUE);
        builder.define(DATA_TARGET_SHIELD_UUID2, Long.MIN_VALUE);
        builder.define(DAMAGE_TICKS, 0);
        builder.define(DATA_IS_ATTACKING, false);
    }

    public void tick() {
        // Shield checks and countdowns run only on the server; the client only reads the synced
        // flag.
        if (!this.level().isClientSide) {
            // The cast assumes the entity with that UUID is a CrystalShield; a null lookup goes to
            // the else branch.
            CrystalShield shield = (CrystalShield) this.level().getEntity(this.getTargetShield());

            if (shield != null) {
                // Past 200 blocks, the shield is discarded first, then a power-6 explosion goes
                // off at the mob, and then the mob is removed.
                if (shield.distanceTo(this) > 200) {
                    this.level().getEntity(this.targetShieldUUID).discard();
                    this.level().explode(this, this.getX(), this.getY(), this.getZ(), 6f, Level.ExplosionInteraction.MOB);
                    this.discard();
                }
            } else {
                // With no shield found, the mob explodes and removes itself in the same way.
                this.level().explode(this, this.getX(), this.getY(), this.getZ(), 6f, Level.ExplosionInteraction.MOB);
                this.discard();
            }

            // After a hit sets 10, this branch counts down for 10 ticks, and the flag is cleared
            // on the 11th tick.
            if (this.attackTicks > 0)
                this.attackTicks--;
            else if (this.getEntityData().get(DATA_IS_ATTACKING))
                this.getEntityData().set(DATA_IS_ATTACKING, false);

            // A value of 30 after a hit reaches 0 after 30 server ticks; the field is kept equal
            // to each new value.
            if (this.getEntityData().get(DAMAGE_TICKS) > 0) {
                this.getEntityData().set(DAMAGE_TICKS, this.getEntityData().get(DAMAGE_TICKS) - 1);
                this.damageTicks = this.getEntityData().get(DAMAGE_TICKS);
            }
        }

        if (this.level().isClientSide) {
            boolean isAttacking = this.getEntityData().get(DATA_IS_ATTACKING);
            // animateWhen starts the animation at tickCount when the flag turns true and stops it
            // when the flag is false.
            this.attackState.animateWhen(isAttacking, this.tickCount);
        }

        // The base tick still runs in a call where the mob has just discarded itself.
        super.tick();
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The flag and countdown are set before the base attack runs, so the animation plays even
        // when the hit returns false.
        this.getEntityData().set(DATA_IS_ATTACKING, true);
        this.attackTicks = 10;
        return super.doHurtTarget(level, target);
    }

    protected int calculateFallDamage(double fallDistance, float damageMultiplier) {
        return 0;
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnGroupData
    ) {
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    /**
     * Together with isPersistenceRequired, this stops the mob from despawning because of distance
     * or idleness.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Explosion damage returns false with no effect and does not start the damaged state.
        if (!damageSource.is(DamageTypes.EXPLOSION)) {
            // Lethal check, for example 5 health and a hit of 5 gives 5.1 > 5, so the shield is
            // discarded before the base damage is applied.
            if (amount + 0.1 > this.getHealth() && !level.isClientSide) {
                if (level.getEntity(this.targetShieldUUID) != null)
                    level.getEntity(this.targetShieldUUID).discard();
            }

            // Every accepted hit restarts the 30-tick damaged state, which the renderer shows as a
            // beam to the shield.
            this.damageTicks = 30;
            this.getEntityData().set(DAMAGE_TICKS, this.damageTicks);

            return super.hurtServer(level, damageSource, amount);
        } else {
            return false;
        }
    }

    public boolean isPersistenceRequired() {
        return true;
    }

    /**
     * Lower numbers take precedence: the two custom goals come first, then moving toward a target
     * within 12 blocks, player targeting, wandering at 0.6 speed and swimming last.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new PoSyebamGoal(this, 1.5));
        this.goalSelector.addGoal(2, new PoEbaluGoal(this, 1.4f, true));
        this.goalSelector.addGoal(3, new MoveTowardsTargetGoal(this, 1.4f, 12.0f));
        this.goalSelector.addGoal(4, new TargetSpecificEntityGoal<>(this, Player.class, false));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(6, new FloatGoal(this));
    }

    public ItemStack getMainHandItem() {
        return super.getMainHandItem();
    }

    /**
     * Knockback resistance of 999 makes knockback practically ignored, and a follow range of 64
     * lets goals keep track of distant targets.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 25.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3f).add(Attributes.KNOCKBACK_RESISTANCE, 999.0)
                .add(Attributes.ATTACK_KNOCKBACK, 3.0).add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.STEP_HEIGHT, 1.).add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0.65f);
    }

    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.SILVERFISH_AMBIENT;
    }

    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.SILVERFISH_DEATH;
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.ELDER_GUARDIAN_CURSE;
    }

    /**
     * Opaque red in ARGB, the same value the renderer uses as the beam's start colour.
     */
    public int getTeamColor() {
        return 0xFFFF0000;
    }
}
