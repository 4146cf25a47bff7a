/*
 * Stationary shield entity that holds a fixed spot, hurts players who touch it and keeps an end
 * crystal inside itself. setXYZ stores the anchor both in plain fields and in synced data. On the
 * server, tick snaps the entity back to the field values, damages players near its box, removes it
 * when no Burlak is within 80 blocks and spawns a new crystal when none is near. Knockback,
 * pushing, fluids and every damage type except generic kill are ignored, and the anchor fields are
 * saved and loaded under coord keys.
 */
package com.dorvavio.neokerka.entity.custom.crystal_shield;

import com.dorvavio.neokerka.damage_sources.ModDamageTypes;
import com.dorvavio.neokerka.entity.custom.burlak.Burlak;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class CrystalShield extends LivingEntity {
    /**
     * Anchor position the server pins the entity to every tick; these stay 0 until setXYZ or a
     * saved load sets them, which pins the shield to the world origin.
     */
    private float xCoord;
    private float yCoord;
    private float zCoord;

    /**
     * Synced copies of the anchor, written by setXYZ; their defaults come from defineSynchedData.
     */
    private static final EntityDataAccessor<Float> COORD_X =
            SynchedEntityData.defineId(CrystalShield.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> COORD_Y =
            SynchedEntityData.defineId(CrystalShield.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> COORD_Z =
            SynchedEntityData.defineId(CrystalShield.class, EntityDataSerializers.FLOAT);

    public CrystalShield(EntityType<? extends CrystalShield> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Starts at rest; tick also zeroes motion every tick, so no velocity can build up.
        setDeltaMovement(0d,0d,0d);
    }

    /**
     * Call after spawning, since this sets the anchor tick uses; each double is cast to float, so
     * 10.123456789 is kept as about 10.123457.
     */
    public void setXYZ(double x, double y, double z){
        this.getEntityData().set(COORD_X, (float) x);
        this.getEntityData().set(COORD_Y, (float) y);
        this.getEntityData().set(COORD_Z, (float) z);
        this.xCoord = (float) x;
        this.yCoord = (float) y;
        this.zCoord = (float) z;
    }

    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket pPacket) {
        super.recreateFromPacket(pPacket);
        // Runs on the client after the spawn packet; zeroing both the body yaw and its
        // previous-tick value keeps the model facing one fixed way instead of interpolating from
        // the packet's rotation.
        yBodyRot = 0;
        yBodyRotO = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 150 health only matters for generic kill damage, since hurtServer drops every other
        // source; the huge knockback resistance plus the empty knockback method keep hits from
        // moving it.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 150D)
                .add(Attributes.MOVEMENT_SPEED, 0D)
                .add(Attributes.ATTACK_DAMAGE, 0D)
                .add(Attributes.STEP_HEIGHT, 0)
                .add(Attributes.FOLLOW_RANGE, 0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 10000000D)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY, 0D);
    }

    public void knockback(double strength, double x, double z) {}

    @Override
    public void tick() {
        super.tick();
        // Cleared on both sides each tick, before the server snaps the position back.
        this.setDeltaMovement(Vec3.ZERO);
        if (!this.level().isClientSide) {
            // Undoes any movement made during super.tick() by resetting to the anchor.
            this.setPos(xCoord, yCoord, zCoord);

            // Players within one block of the hitbox take 2 shield-contact damage each tick,
            // sourced at the shield's position; getOrThrow throws if that damage type is not in
            // the registry.
            ArrayList<Player> players = (ArrayList<Player>) this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(1));
            if(!players.isEmpty()){
                for(Player player : players){
                    player.hurtServer((ServerLevel) player.level(),
                            new DamageSource(player
                                    .level()
                                    .registryAccess()
                                    .lookupOrThrow(Registries.DAMAGE_TYPE)
                                    .getOrThrow(ModDamageTypes.SHIELD_CONTACT),
                                    this.position()),
                            2
                    );
                }
            }

            // The shield lives only while some Burlak is within 80 blocks of its box; with none,
            // it removes itself.
            ArrayList<Burlak> burlaks = (ArrayList<Burlak>) this.level().getEntitiesOfClass(Burlak.class, this.getBoundingBox().inflate(80));
            if(burlaks.isEmpty()) this.discard();
        }

        // Keep an end crystal sitting inside the shield
        if (!this.level().isClientSide) {
            // Only a crystal within one block of the box counts; if none is found, a new one is
            // placed at the shield's position, so a destroyed crystal is replaced on the next
            // server tick.
            boolean hasCrystal = !this.level().getEntitiesOfClass(EndCrystal.class, this.getBoundingBox().inflate(1)).isEmpty();
            if(!hasCrystal){
                EndCrystal endCrystal = new EndCrystal(EntityType.END_CRYSTAL, this.level());
                endCrystal.setPos(this.getX(), this.getY(), this.getZ());
                this.level().addFreshEntity(endCrystal);
            }
        }
    }

    /**
     * Returning false skips fluid pushing and the water state update, matching isInWater and
     * isAffectedByFluids.
     */
    protected boolean updateInWaterStateAndDoFluidPushing() {
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource pSource, float pAmount) {
        // Only generic kill damage, such as from /kill, reaches the normal damage path; every
        // other source returns false and leaves health unchanged.
        if(pSource.is(DamageTypes.GENERIC_KILL)){
            return super.hurtServer(serverLevel, pSource, pAmount);
        }
        return false;
    }

    public boolean isPushable() {
        return false;
    }

    public void push(Entity pEntity) {}

    /**
     * Solid to other entities only while alive, so a dead shield stops blocking.
     */
    public boolean canBeCollidedWith(@Nullable Entity pEntity) {
        return this.isAlive();
    }

    public boolean isInWater() {
        return false;
    }

    public boolean isAffectedByFluids() {
        return false;
    }

    @Override
    public HumanoidArm getMainArm() {
        return null;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        this.xCoord = valueInput.getFloatOr("coordX", this.xCoord);
        this.yCoord = valueInput.getFloatOr("coordY", this.yCoord);
        this.zCoord = valueInput.getFloatOr("coordZ", this.zCoord);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putFloat("coordX",this.xCoord);
        valueOutput.putFloat("coordY",this.yCoord);
        valueOutput.putFloat("coordZ",this.zCoord);
    }

    /**
     * Runs from the Entity constructor before this class's fields are set, so the synced coords
     * start at 0 until setXYZ writes them.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        builder.define(COORD_X, xCoord);
        builder.define(COORD_Y, yCoord);
        builder.define(COORD_Z, zCoord);
    }

    /**
     * Fixed packed color returned instead of one taken from a team.
     */
    public int getTeamColor() {
        return -16776961;
    }
}
