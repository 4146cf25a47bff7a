// Stand-in for Minecraft's net.minecraft.world.entity.boss.enderdragon.EndCrystal.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Explodes (6, the crystal as the explosion's source) when hurt by anything but an explosion. */
public class EndCrystal extends Entity {
    private static final EntityDataAccessor<Boolean> DATA_SHOW_BOTTOM = SynchedEntityData.defineId(EndCrystal.class, EntityDataSerializers.BOOLEAN);
    public int time;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) {
        super(type, level);
        this.time = random.nextInt(100000);
    }

    public EndCrystal(Level level, double x, double y, double z) {
        this(EntityType.END_CRYSTAL, level);
        setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_SHOW_BOTTOM, true);
    }

    @Override
    public void tick() {
        time++;
        super.tick();
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableToBase(source)) {
            return false;
        }
        if (!isRemoved()) {
            remove(RemovalReason.KILLED);
            if (!source.is(DamageTypes.EXPLOSION) && !source.is(DamageTypes.PLAYER_EXPLOSION)) {
                level.explode(this, getX(), getY(), getZ(), 6.0F, Level.ExplosionInteraction.BLOCK);
            }
        }
        return true;
    }

    @Override
    public void kill(ServerLevel level) {
        super.kill(level);
    }

    public void setShowBottom(boolean showBottom) {
        getEntityData().set(DATA_SHOW_BOTTOM, showBottom);
    }

    public boolean showsBottom() {
        return getEntityData().get(DATA_SHOW_BOTTOM);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putBoolean("ShowBottom", showsBottom());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        setShowBottom(input.getBooleanOr("ShowBottom", true));
    }
}
