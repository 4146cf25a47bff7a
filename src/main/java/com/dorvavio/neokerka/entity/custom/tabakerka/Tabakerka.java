/*
 * Short-lived entity that either despawns on a countdown or bursts into six DorvavioEntity mobs.
 * The burst happens when a solid block sits above it or a nearby player stands almost exactly on
 * it. Each tick it counts down, checks those triggers every third tick and puffs particles. The
 * particle kind depends on a flag rolled once at construction, and that flag and the countdown are
 * kept in the additional save data.
 */
package com.dorvavio.neokerka.entity.custom.tabakerka;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class Tabakerka extends Entity {
    private static final EntityDataAccessor<Integer> DATA_TICKS_TILL_DESPAWN = SynchedEntityData.defineId(Tabakerka.class, EntityDataSerializers.INT);
    /**
     * 1800 ticks, which is 90 seconds at the standard 20 ticks per second.
     */
    public static final int DESPAWN_TICKS = 30 * 60;

    private boolean krasnokerka;

    private int ticksTillDespawn = DESPAWN_TICKS;
    private boolean shouldDespawn = true;

    public Tabakerka(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // About a 5% roll per construction; on load, a saved value replaces it.
        krasnokerka = Math.random() < 0.05;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_TICKS_TILL_DESPAWN, ticksTillDespawn);
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // Every damage source is refused, so attacks cannot break it.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // A save without the key keeps the value rolled in the constructor.
        this.krasnokerka = input.getBooleanOr("krasnokerka", this.krasnokerka);
        // shouldDespawn holds its initial true here, so the saved countdown is read; a save
        // without the key resumes at 60*40 = 2400 ticks rather than DESPAWN_TICKS.
        if (shouldDespawn) {
            this.ticksTillDespawn = input.getIntOr("despawn_ticks", 60*40);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putBoolean("krasnokerka", this.krasnokerka);
        if (shouldDespawn) {
            output.putInt("despawn_ticks", this.ticksTillDespawn);
        }
    }

    public void spawnDorvavios(int howMany) {
        for (int i = 0; i < howMany; i++) {
            // Spawning runs only on the server, which is also what makes the ServerLevel cast
            // below valid.
            if (!level().isClientSide) {
                DorvavioEntity dorvavio = new DorvavioEntity(ModEntityTypes.DORVAVIO_ENTITY.get(), level());
                dorvavio.setPos(this.getX(), this.getY(), this.getZ());
                dorvavio.setShouldDespawn(true);
                // Each velocity component is uniform in [-0.5, 0.5), scattering the mobs in random
                // directions.
                dorvavio.setDeltaMovement(new Vec3(Math.random()-0.5, Math.random()-0.5, Math.random()-0.5));
                ServerLevel serverLevel = (ServerLevel) level();
                // One sound per spawned mob, so spawnDorvavios(6) plays it six times; volume is 1
                // when the EARRAPE_ENABLED game rule is on, otherwise 0.1.
                level().playSound(this, this.blockPosition(), ModSounds.GUAYANDO.value(), SoundSource.HOSTILE, serverLevel.getGameRules().getBoolean(ModGameRules.EARRAPE_ENABLED) ? 1 : 0.1f, 1f);
                if (!level().isClientSide()) {
                    // finalizeSpawn runs before addFreshEntity so the mob is set up for the local
                    // difficulty before it joins the level.
                    dorvavio.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(this.blockPosition()), EntitySpawnReason.COMMAND, null);
                    level().addFreshEntity(dorvavio);
                }
            }
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (shouldDespawn) {
            ticksTillDespawn--;
            // Reaching zero removes the entity; the counter is then reset to DESPAWN_TICKS.
            if (ticksTillDespawn <= 0) {
                this.discard();
                ticksTillDespawn = DESPAWN_TICKS;
            }
        }

        // Trigger checks run only on ticks divisible by 3, e.g. 0, 3, 6.
        if (this.tickCount % 3 == 0) {
            Player target = this.level().getNearestPlayer(this, 10);

            // A solid block directly above the block it rests on releases six mobs and removes the
            // entity; the return skips the proximity and particle steps.
            if (this.level().getBlockState(this.getOnPos().above()).isSolid()) {
                spawnDorvavios(6);

                this.discard();
                return;
            }

            // Only a player within 10 blocks counts, and only when within 0.5 on X and Z and 0.4
            // on Y: an offset of (0.3, 0.2, -0.4) triggers, (0.6, 0, 0) does not.
            if (this.level().getNearestPlayer(this, 10) != null) {

                if (Math.abs(this.getX() - target.getX()) < 0.5) {
                    if (Math.abs(this.getY() - target.getY()) < 0.4) {
                        if (Math.abs(this.getZ() - target.getZ()

                        ) < 0.5) {
                            spawnDorvavios(6);
                            // No return follows, so the particle step still runs on this tick.
                            this.discard();
                        }
                    }
                }
            }
        }

        if (!krasnokerka) {
            // Default look: three mycelium particles every 60 ticks, rising at 0.013 with sideways
            // speed within ±0.0075.
            if (this.tickCount % 60 == 0) {
                level().addParticle(ParticleTypes.MYCELIUM, getX(), getY() + 0.2, getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                level().addParticle(ParticleTypes.MYCELIUM, getX(), getY() + 0.2, getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                level().addParticle(ParticleTypes.MYCELIUM, getX(), getY() + 0.2, getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);

            }
        } else {
            // krasnokerka look: one SIGNAL and one SIGNAL_FACING particle every 80 ticks, with the
            // same drift.
            if (this.tickCount % 80 == 0) {
                level().addParticle(ModParticleTypes.SIGNAL.get(), getX(), getY() + 0.2, getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
                level().addParticle(ModParticleTypes.SIGNAL_FACING.get(), getX(), getY() + 0.2, getZ(), (Math.random() - 0.5) * 0.015, 0.013f, (Math.random() - 0.5) * 0.015);
            }
        }
    }
}
