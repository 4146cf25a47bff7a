/*
 * A hostile pathfinding mob whose tick method drives nearly all of its behaviour: it times out its
 * melee flag, aims while riding, counts down despawn and TNT timers, and pillars, bridges or fires
 * wind charges to reach a target at another height. The item chosen in finalizeSpawn decides which
 * later branches of tick run. An RPG makes it aim and fire one rocket, and an evil core item makes
 * it place a random structure and remove itself. Despawn and TNT timers plus the held item survive
 * saves through the paired save and load methods. The attacking flag and rocket timing reach
 * clients as synced data.
 */
package com.dorvavio.neokerka.entity.custom.dorvavio;

import com.dorvavio.neokerka.Neokerka;
import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;
import com.dorvavio.neokerka.goals.ApproachEntityGoal;
import com.dorvavio.neokerka.goals.AvoidTntGoal;
import com.dorvavio.neokerka.goals.TargetSpecificEntityGoal;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item.custom.RPG;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.projectile.rocket.Rocket;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.structure_shenanigans.StructurePlacerFromDatapack;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.windcharge.WindCharge;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;

/**
 * Implementing Enemy only marks the type as hostile; the hostile behaviour itself comes from the
 * goals and tick logic below.
 */
public class DorvavioEntity extends PathfinderMob implements Enemy {

    /**
     * Never reassigned in the shown code, so getMainArm always reports the right arm.
     */
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    private static final EntityDataAccessor<Integer> DATA_TICKS_TILL_TNT = SynchedEntityData.defineId(DorvavioEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TICKS_TILL_DESPAWN = SynchedEntityData.defineId(DorvavioEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_ATTACKING = SynchedEntityData.defineId(DorvavioEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Package-private and set to the tickCount at the moment a rocket is fired, so code holding
     * the accessor can time the firing animation against it.
     */
    static final EntityDataAccessor<Integer> DATA_RPG_ANIM_TICKS = SynchedEntityData.defineId(DorvavioEntity.class, EntityDataSerializers.INT);

    /**
     * Ticks between TNT rolls: 200 ticks is ten seconds at the standard 20 ticks per second.
     */
    public static final int TNT_TICKS = 200;
    /**
     * 2400 ticks, two minutes at 20 ticks per second, counted only after setShouldDespawn(true).
     */
    public static final int DESPAWN_TICKS = 2400;
    /**
     * Probability that a TNT roll succeeds; one roll happens every TNT_TICKS, so with a target a
     * drop comes on average about every 1000 ticks.
     */
    public static final double TNT_CHANCE = 0.2;
    /**
     * Cooldown in ticks shared by the pillar and bridge branches of tick.
     */
    public static final int TICKS_TILL_BUILD = 10;
    /**
     * Longer cooldown used only after the downward wind charge, so that branch fires at most once
     * every 30 ticks.
     */
    public static final int TICKS_WIND_CHARGE = 30;
    /**
     * Ticks between jumping and placing the pillar block, which gives the jump time to lift the
     * body clear of the cell being filled.
     */
    public static final int BUILD_UP_DELAY = 7;
    /**
     * The attacking flag is cleared once attackTicks exceeds this, so it stays set for 11 ticks
     * after a hit.
     */
    public static final int ATTACK_TICKS = 10;
    public static final BlockState PLACING_BLOCK_OVERWORLD = Blocks.DIRT.defaultBlockState();
    public static final BlockState PLACING_BLOCK_NETHER = Blocks.BASALT.defaultBlockState();
    public static final BlockState PLACING_BLOCK_END = Blocks.END_STONE.defaultBlockState();

    /**
     * Chosen once in the constructor from the dimension; every block this mob places uses it.
     */
    private BlockState placingBlock;
    private double chanceTnt;
    /**
     * A single countdown is shared by the pillar, wind charge and bridge branches, so whichever
     * branch matches on a tick consumes it.
     */
    private int ticksTillBuild;
    private int ticksTillTNTRoll;
    private int ticksTillDespawn;
    private boolean shouldDespawn;
    private boolean shouldTnt;
    private boolean isTerrorist;
    private int delayTicks;
    /**
     * True between the jump and the delayed placement of the block at blockPlaceX/Y/Z.
     */
    private boolean didJump;
    private int blockPlaceX;
    private int blockPlaceY;
    private int blockPlaceZ;
    private int attackTicks;
    private int rpgAnimTicks = 0;

    public boolean shouldMG;

    /**
     * Countdown that only runs while an evil core is held; 20*40 = 800 ticks, forty seconds.
     */
    private int ticksTillBlockPost;




    public DorvavioEntity(EntityType<? extends DorvavioEntity> entityType, Level level) {
        super(entityType, level);
        this.ticksTillTNTRoll = TNT_TICKS;
        this.ticksTillDespawn = DESPAWN_TICKS;
        shouldDespawn = false;
        shouldTnt = true;
        // A 25% random roll per instance; the public setter below can override it.
        shouldMG = Math.random()<0.25;
        ticksTillBlockPost = 20*40;
        this.chanceTnt = TNT_CHANCE;
        isTerrorist = Math.random() < 0.5;
        this.ticksTillBuild = TICKS_TILL_BUILD;
        // Unknown dimensions fall through to the overworld block, so placingBlock is never left
        // null.
        if(level.dimension() == Level.OVERWORLD) {
            placingBlock = PLACING_BLOCK_OVERWORLD;
        } else if(level.dimension() == Level.NETHER) {
            placingBlock = PLACING_BLOCK_NETHER;
        } else if(level.dimension() == Level.END) {
            placingBlock = PLACING_BLOCK_END;
        } else {
            placingBlock = PLACING_BLOCK_OVERWORLD;
        }
        this.delayTicks = BUILD_UP_DELAY;
        this.didJump = false;
        this.blockPlaceX = 0;
        this.blockPlaceY = 0;
        this.blockPlaceZ = 0;
        this.attackTicks = 0;

    }

    /**
     * Reads the keys written by addAdditionalSaveData. The despawn timer is restored only when
     * should_despawn was saved as true, and missing keys fall back to the constructor defaults.
     * The held item is restored as empty when the key is absent.
     */
    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        shouldDespawn = valueInput.getBooleanOr("should_despawn", false);
        if(shouldDespawn) {
            this.ticksTillDespawn = valueInput.getIntOr("despawn_ticks", DESPAWN_TICKS);
        }
        // shouldTnt is true from the constructor and nothing shown clears it, so the TNT timer is
        // always read here.
        if(shouldTnt) {
            this.ticksTillTNTRoll = valueInput.getIntOr("tnt_ticks", TNT_TICKS);
        }
        this.setItemInHand(InteractionHand.MAIN_HAND, valueInput.read("main_hand_item", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY));

    }

    public void setShouldMG(boolean shouldMGx) {
        shouldMG = shouldMGx;
    }

    /**
     * Mirrors readAdditionalSaveData key for key. Writing despawn_ticks only when should_despawn
     * is true lets a reload skip a countdown that never started.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putBoolean("should_despawn", shouldDespawn);
        if(shouldDespawn) {
            valueOutput.putInt("despawn_ticks", this.ticksTillDespawn);
        }
        if(shouldTnt) {
            valueOutput.putInt("tnt_ticks", this.ticksTillTNTRoll);
        }
        // The main-hand item is stored explicitly because it decides the RPG and evil core
        // branches after reload.
        valueOutput.store("main_hand_item", ItemStack.OPTIONAL_CODEC, this.getMainHandItem());

    }

    /**
     * The vanilla Entity constructor calls this before this class's field initializers and
     * constructor body run, so the instance fields read here still hold Java defaults (0) at
     * define time.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(DATA_TICKS_TILL_DESPAWN, this.ticksTillDespawn);
        entityData.define(DATA_TICKS_TILL_TNT, this.ticksTillTNTRoll);
        entityData.define(DATA_ATTACKING, false);
        entityData.define(DATA_RPG_ANIM_TICKS, this.rpgAnimTicks);
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
        return super.hurtServer(serverLevel, damageSource, amount);
    }

    /**
     * Runs on both sides. Riding replaces the whole despawn, TNT and building block, while the
     * attack timer, RPG and evil core sections run whether riding or not.
     */
    @Override
    public void tick() {
        super.tick();
        if(this.isAttacking()) {
            this.attackTicks++;
            if(this.attackTicks > ATTACK_TICKS) {
                this.setAttacking(false);
                this.attackTicks = 0;
            }
        }
        // Aim leads the target by distance/30 + 1 ticks: at 60 blocks, leadTicks = 3, so the aim
        // point is the target position plus three ticks of its current velocity.
        if(this.getVehicle()!=null) { // while riding, aim at the target's predicted position
            if (this.getTarget() != null) {
                float leadTicks = this.distanceTo(this.getTarget())/30.0f;
                leadTicks++;
                Vec3 vectorToTarget = this.getTarget().getPosition(1).add(this.getTarget().getDeltaMovement().scale(leadTicks));
                vectorToTarget = new Vec3(vectorToTarget.x - this.getX(), vectorToTarget.y - this.getY(), vectorToTarget.z - this.getZ());
                vectorToTarget = vectorToTarget.normalize();
                double vectorX = vectorToTarget.x;
                double vectorY = vectorToTarget.y;
                double vectorZ = vectorToTarget.z;
                // yaw = atan2(-x, z) follows the vanilla convention where yaw 0 faces +Z; a target
                // straight along +X gives atan2(-1, 0) = -90 degrees. Pitch = asin(-y) is positive
                // when looking down.
                double pitchRadians = Math.asin(-vectorY);
                double yawRadians = Math.atan2(-vectorX, vectorZ);
                float pitch = (float) Math.toDegrees(pitchRadians);
                float yaw = (float) Math.toDegrees(yawRadians);
                this.forceSetRotation(yaw, pitch);
            }
        } else {


            // At zero, three smoke puffs are emitted at the feet and the entity is removed in the
            // same tick.
            if (shouldDespawn) {
                this.ticksTillDespawn--;
                if (this.ticksTillDespawn <= 0) {
                    this.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, this.getX(), this.getY() + 0.2, this.getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                    this.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, this.getX(), this.getY() + 0.2, this.getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                    this.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, this.getX(), this.getY() + 0.2, this.getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                    this.discard();
                }
            }
            if (shouldTnt) {
                this.ticksTillTNTRoll--;
                // The timer resets whether or not the roll succeeds, and a successful roll does
                // nothing without a target or on the client, so each period gives at most one TNT.
                if (this.ticksTillTNTRoll <= 0) {
                    if (Math.random() < this.chanceTnt) {
                        Level level = this.level();
                        if (!level.isClientSide() && this.getTarget() != null) { // Don't attempt to spawn TNT on the client
                            // Drop the TNT
                            level.addFreshEntity(new PrimedTnt(level, this.getX(), this.getY(), this.getZ(), this));
                            if (Math.random() < 0.5) {
                                float yawRad = (float) Math.toRadians(this.getYHeadRot());
                                // Velocity is 2 along (sin yaw, -cos yaw) horizontally and -1
                                // vertically; vanilla facing is (-sin yaw, cos yaw).
                                WindCharge windCharge = new WindCharge(level, this.getX(), this.getY() + 0.25, this.getZ(), new Vec3(Math.sin(yawRad) * 2, -1, -Math.cos(yawRad) * 2));
                                windCharge.setOwner(this);
                                level.addFreshEntity(windCharge);
                            }
                        }
                    }
                    this.ticksTillTNTRoll = TNT_TICKS;
                }
            }
            Level level = this.level();
            // All terrain building needs a target and runs only on the server; losing the target
            // also pauses a pending pillar placement.
            if (!level.isClientSide() && this.getTarget() != null) {
                if (didJump) {
                    delayTicks--;
                    if (delayTicks <= 0) {
                        // Fills the feet cell recorded at the jump BUILD_UP_DELAY ticks earlier,
                        // which is what makes the jump-then-place sequence build a pillar.
                        level.setBlock(new BlockPos(blockPlaceX, blockPlaceY, blockPlaceZ), placingBlock, Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS | Block.UPDATE_SUPPRESS_DROPS);
                        didJump = false;
                        delayTicks = BUILD_UP_DELAY;
                    }
                }

                Vec3 motion = this.getDeltaMovement();

                double motionX = motion.x;
                double motionY = motion.y;
                double motionZ = motion.z;

                double horizontalMotion = Math.sqrt(motionX * motionX + motionZ * motionZ);

                // Nearly stationary (horizontal speed under 0.05) with the target more than 1.5
                // blocks above: pillar up. The branches test the height difference in this order,
                // so a level target reaches the bridge branch.
                if (horizontalMotion < 0.05f && this.getTarget().getY() - this.getY() > 1.5) {
                    this.ticksTillBuild--;
                    if (this.ticksTillBuild <= 0 && (this.onGround() || this.isInFluidType(NeoForgeMod.LAVA_TYPE.value()))) {
                        this.ticksTillBuild = TICKS_TILL_BUILD;


                        // Breaks the block two above the feet, with drops, to clear headroom
                        // before the jump.
                        level.destroyBlock(new BlockPos(this.getBlockX(), this.getBlockY(), this.getBlockZ()).above().above(), true);
                        this.getJumpControl().jump();
                        this.blockPlaceX = this.getBlockX();
                        this.blockPlaceY = this.getBlockY();
                        this.blockPlaceZ = this.getBlockZ();
                        this.didJump = true;

                    }
                } else if (horizontalMotion < 0.05f && this.getTarget().getY() - this.getY() < -1.5) {
                    this.ticksTillBuild--;
                    if (this.ticksTillBuild <= 0 && this.onGround()) {
                        float yawRad = (float) Math.toRadians(this.getYHeadRot());
                        WindCharge windCharge = new WindCharge(level, this.getX(), this.getY() + 0.25, this.getZ(), new Vec3(Math.sin(yawRad) * 2, -1, -Math.cos(yawRad) * 2));
                        windCharge.setOwner(this);
                        level.addFreshEntity(windCharge);
                        ticksTillBuild = TICKS_WIND_CHARGE;
                    }
                } else if (horizontalMotion < 0.05f || this.isInFluidType(NeoForgeMod.LAVA_TYPE.value())) {

                    this.ticksTillBuild--;
                    if (this.ticksTillBuild <= 0 && (this.onGround() || this.isInFluidType(NeoForgeMod.LAVA_TYPE.value()))) {
                        // Normalises yaw to [0, 360) with a 90-degree shift so quadrants map to
                        // axes. Yaw 0 (facing +Z) becomes 90 and picks z+1; yaw -90 (facing +X)
                        // becomes 0 and picks x+1. The cast truncates the fraction.
                        float yaw = (int) ((this.getYHeadRot() % 360 + 450) % 360);
                        int xGoal = this.getBlockX();
                        int yGoal = this.getBlockY();
                        int zGoal = this.getBlockZ();
                        if ((yaw >= 0 && yaw <= 45) || (yaw > 315 && yaw <= 360)) {
                            xGoal += 1;
                        } else if (yaw > 45 && yaw <= 135) {
                            zGoal += 1;
                        } else if (yaw > 135 && yaw <= 225) {
                            xGoal -= 1;
                        } else if (yaw > 225 && yaw <= 315) {
                            zGoal -= 1;
                        } else {
                            xGoal += 1;
                            zGoal += 1;
                        }
                        // A target more than 0.9 blocks lower or higher moves the new floor block
                        // one step down or up, making a stair.
                        if (this.getTarget().getY() - this.getY() < -0.9) {
                            yGoal -= 1;
                        }
                        if (this.getTarget().getY() - this.getY() > 0.9) {
                            yGoal += 1;
                        }
                        // Checks the default state of the block type found there rather than its
                        // current state. If that floor is already solid, nothing is placed and the
                        // cooldown is not reset, so the check repeats each tick.
                        if (!(level.getBlockState(new BlockPos(xGoal, yGoal - 1, zGoal)).getBlock().defaultBlockState().isSolid())) {
                            level.setBlock(new BlockPos(xGoal, yGoal - 1, zGoal), placingBlock, Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS | Block.UPDATE_SUPPRESS_DROPS);
                            this.getNavigation().moveTo(xGoal, yGoal - 1, zGoal, 1.4f);
                            this.ticksTillBuild = TICKS_TILL_BUILD;
                        }
                    }

                }
            }
        }

        Level level = this.level();
        // Same lead-aim math as the riding case; a missing NUM_BULLETS component counts as 1, so a
        // freshly spawned RPG counts as loaded.
        if(this.getMainHandItem().is(ModItems.RPG)) {
            ItemStack itemStack = this.getMainHandItem();
            if(itemStack.getOrDefault(ModDataComponents.NUM_BULLETS, 1)>0 && this.getTarget()!=null) {
                float leadTicks = this.distanceTo(this.getTarget())/30.0f;
                leadTicks++;
                Vec3 vectorToTarget = this.getTarget().getPosition(1).add(this.getTarget().getDeltaMovement().scale(leadTicks));
                vectorToTarget = new Vec3(vectorToTarget.x - this.getX(), vectorToTarget.y - this.getY(), vectorToTarget.z - this.getZ());
                vectorToTarget = vectorToTarget.normalize();
                double vectorX = vectorToTarget.x;
                double vectorY = vectorToTarget.y;
                double vectorZ = vectorToTarget.z;
                double pitchRadians = Math.asin(-vectorY);
                double yawRadians = Math.atan2(-vectorX, vectorZ);
                float pitch = (float) Math.toDegrees(pitchRadians);
                float yaw = (float) Math.toDegrees(yawRadians);
                this.forceSetRotation(yaw, pitch);
            }

        }

        // About a 1% chance per tick after the first 60 ticks, so an armed mob with a target fires
        // on average about 100 ticks after it becomes eligible. Tripod targets are excluded.
        if(Math.random() < 0.01f && !this.level().isClientSide() && this.tickCount > 3*20 && this.getMainHandItem().is(ModItems.RPG)) {
            ItemStack itemStack = this.getMainHandItem();
            if(itemStack.getOrDefault(ModDataComponents.NUM_BULLETS, 1)>0 && this.getTarget()!=null && !(this.getTarget() instanceof Tripod)) {
                Rocket rocket = new Rocket(ModEntityTypes.RPG_ROCKET.get(), level);
                rocket.setOwner(this);
                rocket.setDamage(5);
                rocket.setSoundEvent(SoundEvents.IRON_BREAK);
                rocket.setPos(this.getX(),this.getY()+1.5,this.getZ());
                RPG rpg = (RPG) this.getMainHandItem().getItem();
                // The ServerLevel cast depends on the isClientSide check above; aiming and launch
                // values are delegated to the held RPG's shootProjectile.
                Projectile.spawnProjectile(rocket, (ServerLevel) level, this.getMainHandItem(), projectile -> rpg.shootProjectile(this, projectile, 1, 2.5f, 0.3f, 0, null));
                this.level().playSound(null, this.getOnPos(), ModSounds.RPG_SHOT.value(), SoundSource.PLAYERS, 1, 1);
                // Emptying the bullet count blocks both this branch and the aim branch on later
                // ticks, since nothing shown reloads it; the model data value switches the held
                // item's appearance.
                this.getMainHandItem().set(ModDataComponents.NUM_BULLETS, 0);
                this.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(2.0f), List.of(), List.of(), List.of()));
                this.getEntityData().set(DATA_RPG_ANIM_TICKS, this.tickCount);
            }

        }

        // The countdown runs on both sides but only matters on the server, where placement
        // happens.
        if(this.getMainHandItem().is(ModBlocks.EVIL_CORE.asItem())) {
            ticksTillBlockPost--;
        }
        // With no target, the structure is placed as soon as tickCount passes 60; with a target,
        // it waits until the 800-tick countdown expires.
        if((this.getTarget()==null || ticksTillBlockPost<=0)
                && !this.level().isClientSide() && this.tickCount > 3*20 && this.getMainHandItem().is(ModBlocks.EVIL_CORE.asItem())) {
            if(Math.random() < 0.25) {
                // The level 2 list is chosen 25% of the time. The same index selects the matching
                // y offset, so each structure list and its offset list must have equal length, and
                // an empty list would throw on get(0).
                int randomIndex = (int) (Math.random()*Neokerka.blockposts_lv2.size());
                StructurePlacerFromDatapack.placeFromDatapack((ServerLevel) level(), Neokerka.blockposts_lv2.get(randomIndex), this.getOnPos().above(), Neokerka.yOffsetLv2.get(randomIndex));
            } else {
                int randomIndex = (int) (Math.random()*Neokerka.blockposts_lv1.size());
                StructurePlacerFromDatapack.placeFromDatapack((ServerLevel) level(), Neokerka.blockposts_lv1.get(randomIndex), this.getOnPos().above(), Neokerka.yOffsetLv1.get(randomIndex));
            }
            // The mob is consumed by placing the structure, one block above the block under its
            // feet.
            this.discard();
        }

    }

    public void setAttacking(boolean attacking) {
        this.entityData.set(DATA_ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.entityData.get(DATA_ATTACKING);
    }

    /**
     * Sets the flag before delegating, so the swing shows even if the hit fails; tick clears it
     * after ATTACK_TICKS.
     */
    @Override
    public boolean doHurtTarget(ServerLevel serverLevel, Entity entity) {
        this.setAttacking(true);
        return super.doHurtTarget(serverLevel, entity);
    }

    /**
     * Always zero, so jumping, pillaring and falls never hurt this mob.
     */
    @Override
    protected int calculateFallDamage(double fallDistance, float damageMultiplier) {
        return 0;
    }

    /**
     * Picks the held item only on the server. The RPG has a 20% chance. The evil core comes from a
     * second independent 5% roll, so about 0.8 * 0.05 = 4% overall, and never for breeding spawns
     * or in dimensions where beds do not work.
     */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        if(!level.isClientSide()) {
            if(Math.random()<0.2) {
                ItemStack itemStack = new ItemStack(ModItems.RPG.get());
                this.setItemInHand(InteractionHand.MAIN_HAND, itemStack);
            } else if(Math.random()<0.05 && !spawnReason.equals(EntitySpawnReason.BREEDING) && level.dimensionType().bedWorks()) {
                ItemStack itemStack = new ItemStack(ModBlocks.EVIL_CORE.get().asItem());
                this.setItemInHand(InteractionHand.MAIN_HAND, itemStack);
            }
        }
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    /**
     * Lower numbers take priority. TNT avoidance and retaliation come first, players are
     * registered at 6, after the other target types at 5, and strolling and looking around fill
     * idle time.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new AvoidTntGoal(this, 1.4));
        // Other DorvavioEntity attackers are ignored as retaliation targets, and the empty array
        // excludes no type from being alerted.
        this.goalSelector.addGoal(2, (new HurtByTargetGoal(this, new Class[]{DorvavioEntity.class})).setAlertOthers(new Class[0]));
        this.goalSelector.addGoal(3, new ApproachEntityGoal<>(this, Tripod.class, 1.4f, 32.f, 0.3));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.4f, true));
        this.goalSelector.addGoal(5, new MoveTowardsTargetGoal(this, 1.4f, 128));
        this.goalSelector.addGoal(6, new TargetSpecificEntityGoal(this, Player.class, false));
        this.goalSelector.addGoal(5, new TargetSpecificEntityGoal(this, AbstractVillager.class, false));
        this.goalSelector.addGoal(5, new TargetSpecificEntityGoal(this, AbstractGolem.class, false));
        this.goalSelector.addGoal(5, new TargetSpecificEntityGoal(this, Raider.class, false));
        this.goalSelector.addGoal(5, new TargetSpecificEntityGoal(this, AbstractPiglin.class, false));
        this.goalSelector.addGoal(5, new TargetSpecificEntityGoal(this, AbstractSkeleton.class, false));
        this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(9, new FloatGoal(this));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
    }

    public boolean getIsTerrorist() {
        return isTerrorist;
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    @Override
    public ItemStack getMainHandItem() {
        return super.getMainHandItem();
    }

    /**
     * FOLLOW_RANGE of 128 matches the 128 used by MoveTowardsTargetGoal in registerGoals.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.MAX_HEALTH, 15).add(Attributes.MOVEMENT_SPEED, 0.3f).add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.STEP_HEIGHT, 0.6f).add(Attributes.FOLLOW_RANGE, 128).add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0.65f);
    }

    @Override
    protected @org.jetbrains.annotations.Nullable SoundEvent getAmbientSound() {
        return SoundEvents.PILLAGER_AMBIENT;
    }

    @Override
    protected @org.jetbrains.annotations.Nullable SoundEvent getDeathSound() {
        return SoundEvents.PILLAGER_DEATH;
    }

    @Override
    protected @org.jetbrains.annotations.Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.PILLAGER_HURT;
    }

    public int getAttackTicks() {
        return attackTicks;
    }

    /**
     * Rejects peaceful difficulty and any spot without a solid block below, on top of the vanilla
     * mob rules. It also caps crowding: fewer than 120 entities must lie in the box from pos-50 to
     * pos+50 on each axis, not counting the nearest player within 150 blocks; if no player is
     * found, nothing is excluded.
     */
    public static boolean checkDorvavioSpawnRules(EntityType<? extends DorvavioEntity> entityType, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
        return level.getDifficulty() != Difficulty.PEACEFUL && checkMobSpawnRules(entityType, level, spawnReason, pos, random) && level.getBlockState(pos.below()).isSolid() && level.getEntities(level.getNearestPlayer(pos.getX(),pos.getY(),pos.getZ(), 150, true), new AABB(pos.getX()-50, pos.getY()-50, pos.getZ()-50, pos.getX()+50, pos.getY()+50, pos.getZ()+50)).size()<120;
    }

    /**
     * Turning this on starts the countdown from the current ticksTillDespawn, 2400 ticks unless a
     * save restored another value.
     */
    public void setShouldDespawn(boolean shouldDespawn) {
        this.shouldDespawn = shouldDespawn;
    }

    /**
     * Opaque red in ARGB: alpha 0xFF, red 0xFF, green and blue 0.
     */
    public int getTeamColor() {
        return 0xFFFF0000;
    }


    public int getRpgAnimTicks() {
        return rpgAnimTicks;
    }
}
