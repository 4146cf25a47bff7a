/*
 * Drives a supply pod that falls from the sky, lands, hands out loot and can then be broken apart.
 * While falling, the server clears blocks beneath it until it passes targetHeight; tick() caps its
 * speed and switches it to the landed state once it stops moving down. After landing, interact()
 * does different things by side and look direction. On the client it starts short countdowns that
 * the renderer turns into shake animations. On the server it hands out a typewriter, then drops
 * from a pool shared through saved data, and finally lets a suitable tool break the pod. Landing
 * state is synced to clients and all progress is written to the save.
 */
package com.dorvavio.neokerka.entity.custom.resupply;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;
import com.dorvavio.neokerka.server_data.GlobalResupplyDropListSavedData;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class Resupply extends LivingEntity implements Fallable {
    /**
     * Only HAS_LANDED is written after spawn (each server tick, from landing). defineSynchedData
     * runs inside the Entity constructor, before this class's field initializers, so all five keys
     * are registered with Java defaults rather than the random values below.
     */
    private static final EntityDataAccessor<Boolean> HAS_LANDED = SynchedEntityData.defineId(Resupply.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HAS_VTPW = SynchedEntityData.defineId(Resupply.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> STUFF_LEFT = SynchedEntityData.defineId(Resupply.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> TARGET_HEIGHT = SynchedEntityData.defineId(Resupply.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> TICKS_LANDING = SynchedEntityData.defineId(Resupply.class, EntityDataSerializers.FLOAT);

    private int targetHeight = 0;
    /**
     * Yields 1 to 5: Math.random()*5 lies in [0,5), truncation gives 0..4, plus one.
     */
    private int stuffLeft = ((int) (Math.random() * 5)) + 1;
    private boolean isFalling = false;
    private boolean landing = false;
    /**
     * True with roughly 80% probability.
     */
    private boolean hasTypewriter = Math.random() > 0.2;
    /**
     * The three shake counters are only set on the client branch of interact and count down once
     * per tick. They are read by the renderer through the getters below.
     */
    private float ticksShake1 = 0;
    private float ticksShake2 = 0;
    private float ticksShake3 = 0;
    /**
     * Set to 20 when landing is detected, then counted down to 0; it is also saved and restored.
     */
    private float ticksLanding = 0;

    public Resupply(EntityType<? extends Resupply> entityType, Level level) {
        super(entityType, level);
        // Starts below -0.1 so the first landing check in tick() counts the pod as falling.
        this.setDeltaMovement(0, -0.5D, 0);
    }

    /**
     * Health only matters for /kill-style damage, since hurtServer rejects everything else; the
     * zero movement values keep the pod inert.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
            .add(Attributes.MAX_HEALTH, 150.0)
            .add(Attributes.MOVEMENT_SPEED, 0.0f)
            .add(Attributes.ATTACK_DAMAGE, 0.0f)
            .add(Attributes.STEP_HEIGHT, 0.0f)
            .add(Attributes.FOLLOW_RANGE, 0.0f)
            .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0.0f);
    }

    public InteractionResult interact(Player player, InteractionHand interactionHand) {
        // The side of the pod the player is looking at decides which part reacts
        if (level().isClientSide && this.landing) {
            Vec3 angle = player.getLookAngle();
            // Example: looking straight along +z, (0, 0, 1), passes this test and starts the
            // 5-tick radio shake.
            if (angle.x < 0.5 && angle.x >= -0.5 && angle.z > 0.5) {
                ticksShake1 = 5;
            }
            if (angle.x < -0.5 && angle.z >= -0.5 && angle.z < 0.5) {
                ticksShake2 = 5;
            }
            if (angle.x > 0.5 && angle.z >= -0.5 && angle.z < 0.5) {
                ticksShake3 = 9;
            }
        } else if (this.landing) {
            Vec3 angle = player.getLookAngle();
            // A player looking toward -z stands on the pod's +z side, so drops appear half a block
            // that way and are pushed further toward them.
            if (angle.x < 0.5 && angle.x >= -0.5 && angle.z < -0.5) {
                if (hasTypewriter) {
                    // The typewriter always comes out first; pool drops start only on the next
                    // qualifying click.
                    BuffItemEntity typeWriter = new BuffItemEntity(level(), getX(), getY() + 0.4, getZ() + 0.5D, new ItemStack(ModItems.VORKUTA_TYPEWRITER.get()));
                    typeWriter.setDeltaMovement(0, 0, 0.3D);
                    level().addFreshEntity(typeWriter);
                    hasTypewriter = false;
                } else if (stuffLeft > 0) {
                    int i = (int) (Math.random() * 2);

                    // The cast holds because this branch only runs when the level is not client
                    // side.
                    ServerLevel serverLevel = (ServerLevel) player.level();
                    DimensionDataStorage manager = serverLevel.getDataStorage();
                    GlobalResupplyDropListSavedData globalData = manager.computeIfAbsent(GlobalResupplyDropListSavedData.ID);

                    // The counter rotates through the pool: with a 4-entry pool and a count of 6
                    // the stack at index 2 drops and the count becomes 7. The entry is copied so
                    // the shared template stack is not placed in the world.
                    ItemStack stack = GlobalResupplyDropListSavedData.DROP_POOL[globalData.getCnt() % GlobalResupplyDropListSavedData.DROP_POOL.length].copy();

                    BuffItemEntity drop = new BuffItemEntity(level(), getX(), getY() + 0.4, getZ() + 0.5D, stack);
                    drop.setDeltaMovement(0, 0, 0.3D);
                    level().addFreshEntity(drop);
                    stuffLeft--;

                    // The counter lives in the level's data storage, so rotation is shared by
                    // every pod and marking it dirty makes it survive restarts.
                    globalData.setCnt(globalData.getCnt() + 1);
                    globalData.markDirty();
                }
            }

            // This runs after the dispense step in the same click, so the click that takes the
            // last item can also break the pod.
            if (!this.hasTypewriter && stuffLeft <= 0) {
                ItemStack stack = player.getItemInHand(interactionHand);
                Tool tool = stack.get(DataComponents.TOOL);
                // The held item must be a tool that counts as correct for mining the metal support
                // block.
                if (tool != null && tool.isCorrectForDrops(ModBlocks.METAL_SUPPORT.get().defaultBlockState())) {
                    if (Math.random() < 0.3) {
                        // Breaks the pod with a 30% chance of a power-4 explosion that also breaks
                        // blocks.
                        level().explode(null, getX(), getY(), getZ(), 4, Level.ExplosionInteraction.BLOCK);
                    }

                    // Scatters 0 to 7 iron ingots and then 0 to 4 redstone, each with a random
                    // velocity in [-0.5, 0.5) per axis.
                    for (int i = 0, n = (int) (Math.random() * 8); i < n; i++) {
                        BuffItemEntity drop = new BuffItemEntity(level(), getX(), getY() + 0.5D, getZ(), new ItemStack(Items.IRON_INGOT));
                        drop.setDeltaMovement(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5);
                        level().addFreshEntity(drop);
                    }
                    for (int i = 0, n = (int) (Math.random() * 5); i < n; i++) {
                        BuffItemEntity drop = new BuffItemEntity(level(), getX(), getY() + 0.5D, getZ(), new ItemStack(Items.REDSTONE));
                        drop.setDeltaMovement(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5);
                        level().addFreshEntity(drop);
                    }
                    level().playSound(null, this.blockPosition(), SoundEvents.ITEM_BREAK.value(), SoundSource.NEUTRAL);
                    // discard removes the pod without the usual death handling.
                    this.discard();
                }
            }
        }
        // Reports success on both sides even when nothing changed.
        return InteractionResult.SUCCESS;
    }

    public void tick() {
        super.tick();

        if (!level().isClientSide) {
            // The server publishes landing so clients can read it through getLanded4Client.
            this.entityData.set(HAS_LANDED, landing);
        }

        // Caps fall speed at 1.5 blocks per tick.
        if (this.getDeltaMovement().y < -1.5D) {
            setDeltaMovement(0, -1.5D, 0);
        }

        if (ticksLanding > 0) {
            ticksLanding--;
        }
        if (ticksShake1 > 0) {
            ticksShake1--;
        }
        if (ticksShake2 > 0) {
            ticksShake2--;
        }
        if (ticksShake3 > 0) {
            ticksShake3--;
        }

        if (!landing) {
            // While still above targetHeight, the server digs out the one and two blocks below,
            // dropping their items. Bedrock and the antenna block are skipped; once the pod is
            // below targetHeight it stops digging and can come to rest on the ground.
            if (!level().isClientSide() && this.getY() > targetHeight) {
                if (!level().getBlockState(blockPosition().below()).equals(Blocks.BEDROCK.defaultBlockState()) && !level().getBlockState(blockPosition().below()).equals(ModBlocks.ANTENNA.get().defaultBlockState()))
                    level().destroyBlock(blockPosition().below(), true);
                if (!level().getBlockState(blockPosition().below().below()).equals(Blocks.BEDROCK.defaultBlockState()) && !level().getBlockState(blockPosition().below().below()).equals(ModBlocks.ANTENNA.get().defaultBlockState()))
                    level().destroyBlock(blockPosition().below().below(), true);
            }
            if (this.getDeltaMovement().y < -0.1F) {
                this.isFalling = true;
            } else if (this.tickCount > 10) {
                // 200 ticks of glowing with no particles or icon; the outline colour comes from
                // getTeamColor.
                this.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0, false, false));
                this.isFalling = false;
                this.landing = true;
                this.ticksLanding = 20;
                this.entityData.set(HAS_LANDED, true);
            } else {
                this.setDeltaMovement(0, -0.5D, 0);
            }
        }
    }

    /**
     * Together with isInWater and isAffectedByFluids returning false, water neither slows nor
     * pushes the pod.
     */
    protected boolean updateInWaterStateAndDoFluidPushing() {
        return false;
    }

    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // Only GENERIC_KILL damage, such as from /kill, reaches the normal damage path.
        if (damageSource.is(DamageTypes.GENERIC_KILL)) {
            return super.hurtServer(serverLevel, damageSource, amount);
        }
        return false;
    }

    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource source) {
        // Example: a 5.3-block fall gives ceil(4.3) = 5 damage. The early exit needs distance <=
        // 0, because a 0.5-block fall gives ceil(-0.5) = 0 and still runs the loop with zero
        // damage.
        int ceilDistance = Mth.ceil(distance - 1.0D);
        if (ceilDistance < 0) {
            return false;
        } else {
            Predicate<Entity> predicate = EntitySelector.NO_CREATIVE_OR_SPECTATOR.and(EntitySelector.LIVING_ENTITY_STILL_ALIVE);
            DamageSource damageSource = this.damageSources().fallingBlock(this);
            // Capped at 100, reached by falls longer than 101 blocks.
            float damage = Math.min(Mth.floor((float) ceilDistance * 1.0F), 100);

            // Hits living, non-creative, non-spectator entities overlapping the pod's box,
            // excluding the pod itself, as falling-block damage.
            this.level().getEntities(this, this.getBoundingBox(), predicate)
                .forEach(entity -> entity.hurt(damageSource, damage));
            // super is not called, so the pod itself takes no fall damage.
            return false;
        }
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Empty, so other entities cannot shove the pod; isPushable covers the reverse.
     */
    public void push(Entity entity) {
    }

    @Override
    public boolean canBeCollidedWith(@Nullable Entity entity) {
        // The pod is solid to collisions only while alive.
        return this.isAlive();
    }

    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        // Zero body rotation keeps the model aligned with world axes. This matches the fixed
        // look-direction tests in interact.
        this.yBodyRot = 0.0F;
        this.yBodyRotO = 0.0F;
    }

    public int getTeamColor() {
        // A fixed colour for the glowing outline, used instead of a team colour.
        return 0xFFFFFF00;
    }

    public boolean isInWater() {
        return false;
    }

    public boolean isAffectedByFluids() {
        return false;
    }

    public HumanoidArm getMainArm() {
        return null;
    }

    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // Missing keys fall back to not landed, typewriter present, three items, height 0 and no
        // landing countdown.
        this.landing = valueInput.getBooleanOr("has_landed", false);
        this.hasTypewriter = valueInput.getBooleanOr("has_vtpw", true);
        this.stuffLeft = valueInput.getIntOr("stuff_left", 3);
        this.targetHeight = valueInput.getIntOr("target_height", 0);
        this.ticksLanding = valueInput.getFloatOr("ticks_landing", 0.0f);
    }

    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putBoolean("has_landed", this.landing);
        valueOutput.putBoolean("has_vtpw", this.hasTypewriter);
        valueOutput.putInt("stuff_left", this.stuffLeft);
        valueOutput.putInt("target_height", this.targetHeight);
        valueOutput.putFloat("ticks_landing", this.ticksLanding);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Values are registered from fields that still hold Java defaults at this point in
        // construction.
        builder.define(HAS_LANDED, this.landing);
        builder.define(HAS_VTPW, this.hasTypewriter);
        builder.define(STUFF_LEFT, this.stuffLeft);
        builder.define(TARGET_HEIGHT, this.targetHeight);
        builder.define(TICKS_LANDING, this.ticksLanding);
    }

    public boolean getHasTypewriter() {
        return hasTypewriter;
    }

    public boolean getLanded() {
        return landing;
    }

    public boolean getFalling() {
        return isFalling;
    }

    public float getTicksShake1() {
        return ticksShake1;
    }

    public float getTicksShake2() {
        return ticksShake2;
    }

    public float getTicksShake3() {
        return ticksShake3;
    }

    public float getTicksLanding() {
        return ticksLanding;
    }

    public boolean getLanded4Client() {
        // Reads the synced flag, for client code where the local landing field may lag behind the
        // server.
        return this.entityData.get(HAS_LANDED);
    }
}
