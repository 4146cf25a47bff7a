/*
 * Short-lived flying tamable mob that counts down to its own removal and spreads a malaria effect
 * near the end. The countdown lives in a plain field and is mirrored into synced data each server
 * tick so the client renderer can swap textures; saving reads the synced copy and loading writes
 * both. While counting, the server broadcasts a packet every 5 ticks, adopts the nearest player as
 * owner when it has none and bounces off the ground. Every hit deals exactly 1 damage against 2
 * max health, and about a quarter of finalized spawns hold an RPG item.
 */
package com.dorvavio.neokerka.entity.custom.komar;

import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.network.client.KomarToClientData;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;
import com.mojang.authlib.GameProfile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class Komar extends TamableAnimal implements FlyingAnimal {

    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    /**
     * Synced copy of the countdown, read by getTicksTillDespawn and, through it, by the client
     * renderer.
     */
    private static final EntityDataAccessor<Integer> DATA_TICKS_TILL_DESPAWN =
            SynchedEntityData.defineId(Komar.class, EntityDataSerializers.INT);

    /**
     * 2400 ticks, which is 120 seconds at 20 ticks per second.
     */
    public static final int DESPAWN_TICKS = 20*120;
    /**
     * Server-side counter; the constructor and loading set it and tick decrements it.
     */
    private int ticksTillDespawn;

    public static AttributeSupplier.Builder createAttributes() {
        // With 2 max health and hurtServer forcing 1 damage per hit, it dies on the second hit.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 2D)
                .add(Attributes.MOVEMENT_SPEED, 0.45f)
                .add(Attributes.ATTACK_DAMAGE, 0D)
                .add(Attributes.STEP_HEIGHT, 0f)
                .add(Attributes.FOLLOW_RANGE, 128D)
                .add(Attributes.FLYING_SPEED, 1)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 1);
    }

    public Komar(EntityType<? extends Komar> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // 60 is the maximum turn per tick; false means it does not hover in place when it has no
        // move target.
        this.moveControl = new FlyingMoveControl(this, 60, false);
        this.ticksTillDespawn = DESPAWN_TICKS;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A save without the key restarts the full 2400-tick countdown; the synced copy is set too
        // so the client sees the loaded value.
        this.ticksTillDespawn = valueInput.getIntOr("despawn_ticks", DESPAWN_TICKS);
        this.getEntityData().set(DATA_TICKS_TILL_DESPAWN, this.ticksTillDespawn);
    }

    @Override
    public boolean isFood(ItemStack itemStack) {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // Writes the synced value, which tick keeps equal to the field.
        valueOutput.putInt("despawn_ticks", this.getEntityData().get(DATA_TICKS_TILL_DESPAWN));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Synced default matches the full lifetime.
        builder.define(DATA_TICKS_TILL_DESPAWN, DESPAWN_TICKS);
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource pSource, float pAmount) {
        // Checked before damage: the first hit finds full health and sends no particle, the second
        // finds 1 of 2 and sends one SPLAT particle at the komar.
        if(this.getHealth() < this.getMaxHealth()) serverLevel.sendParticles(ModParticleTypes.SPLAT.get(), this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
        // The incoming amount is replaced by 1, so any damaging source removes exactly one health
        // point.
        return super.hurtServer(serverLevel, pSource, 1);
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide) {
            // On every fifth tick (tickCount 0, 5, 10, ...) all players get a KomarToClientData
            // packet with the value 1 and a profile holding this komar's UUID.
            if (this.tickCount % 5 == 0){
                PacketDistributor.sendToAllPlayers(new KomarToClientData(1,
                        new GameProfile(this.uuid, "komar")));
            }

            // Decremented only on the server; the synced copy is what the client and saving see.
            this.ticksTillDespawn--;
            this.getEntityData().set(DATA_TICKS_TILL_DESPAWN, this.ticksTillDespawn);

            // At 0 or below the komar is removed and the rest of the tick is skipped.
            if(this.getEntityData().get(DATA_TICKS_TILL_DESPAWN) <= 0) {
                this.discard();
                return;
            }
            // Near the end of its life the komar infects the nearest player
            if(this.getEntityData().get(DATA_TICKS_TILL_DESPAWN) <= 600
                    && this.level().getNearestPlayer(this, 30) != null) {
                // During the last 600 ticks, when a player is within 30 blocks, the nearest player
                // within 25 gets a fresh 600-tick malaria effect, re-added every tick; a player 25
                // to 30 blocks away passes the check but gets nothing.
                Player nearestPlayer = this.level().getNearestPlayer(this, 25);
                if (nearestPlayer != null) nearestPlayer.addEffect(new MobEffectInstance(ModEffects.MALARIA, 600));
            }

            // An ownerless komar takes the nearest player within 25 blocks as owner when one is
            // within 30; if the only player is 25 to 30 blocks away, setOwner is called with null.
            if (this.getOwner() == null && this.level().getNearestPlayer(this, 30) != null) this.setOwner(this.level().getNearestPlayer(this, 25));

            // Adds 1 upward velocity when touching ground, so it keeps flying instead of resting.
            if (this.onGround()) {
                this.setDeltaMovement(this.getDeltaMovement().add(0, 1, 0));
            }
        }
    }

    /**
     * No fall damage from any height.
     */
    protected int calculateFallDamage(double fallDistance, float damageMultiplier) {
        return 0;
    }

    /**
     * Together with isFood returning false, this komar cannot be bred or fed.
     */
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // On the server, roughly one in four spawns gets an RPG in the main hand.
        if (!level.isClientSide() && Math.random() < 0.25) {
            ItemStack itemStack = new ItemStack(ModItems.RPG.get());
            this.setItemInHand(InteractionHand.MAIN_HAND, itemStack);
        }

        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    /**
     * Lower numbers win: panic at 1.5 speed takes over after damage, then following the owner once
     * it is over 3 blocks away, then random flying, floating in water and looking around.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.5F));
        this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1, 3F, 0F));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomFlyingGoal(this, 1));
        this.goalSelector.addGoal(4, new FloatGoal(this));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
    }

    @Override
    public HumanoidArm getMainArm() {
        return mainArm;
    }

    protected @Nullable SoundEvent getAmbientSound() {
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.KOMAR_SPLAT.value();
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return null;
    }

    @Override
    public boolean isFlying() {
        return true;
    }

    @Override
    @Nullable
    public EntityReference<LivingEntity> getOwnerReference() {
        // Reads the owner UUID slot of synced data directly, giving null when no owner is set.
        return this.entityData.get(DATA_OWNERUUID_ID).orElse(null);
    }

    public int getTicksTillDespawn() {
        // Reads the synced value, so it is valid on the client, where the field is never
        // decremented.
        return this.getEntityData().get(DATA_TICKS_TILL_DESPAWN);
    }
}
