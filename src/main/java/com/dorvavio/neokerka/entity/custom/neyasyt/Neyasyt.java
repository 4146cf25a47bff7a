/*
 * A living entity that cannot be damaged, drifts toward one target player and removes itself when
 * its countdown runs out. The target UUID lives in a field and is mirrored into two synced long
 * entries, so the client copy can rebuild it. Each tick reads that synced pair and moves toward
 * the player on both sides. On the server, every 20 ticks it retargets to the nearest player
 * within 150 blocks or discards itself, and every 10 ticks it applies effects and sends a
 * NeyasytToClientData packet chosen by distance. Save and load keep the UUID halves and the
 * countdown.
 */
package com.dorvavio.neokerka.entity.custom.neyasyt;

import com.dorvavio.neokerka.damage_sources.ModDamageTypes;
import com.dorvavio.neokerka.network.client.NeyasytToClientData;
import com.dorvavio.neokerka.sound.ModSounds;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.Profiler;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.network.PacketDistributor;

public class Neyasyt extends LivingEntity {

    /**
     * The high and low 64 bits of the target UUID are stored as two LONG entries so they reach
     * clients; tick and NeyasytRenderer.shouldRender rebuild them with new UUID(high, low).
     */
    public static final EntityDataAccessor<Long> DATA_TARGET_PLAYER_UUID1 = SynchedEntityData.defineId(Neyasyt.class, EntityDataSerializers.LONG);
    public static final EntityDataAccessor<Long> DATA_TARGET_PLAYER_UUID2 = SynchedEntityData.defineId(Neyasyt.class, EntityDataSerializers.LONG);
    /**
     * Set to 1800 in the constructor and on retarget; tick counts down the private field below
     * rather than this entry.
     */
    public static final EntityDataAccessor<Integer> DATA_TICKS_TILL_DESPAWN = SynchedEntityData.defineId(Neyasyt.class, EntityDataSerializers.INT);
    /**
     * Countdown in ticks: 1800 is 90 seconds at 20 ticks per second; reset to 1800 on retarget and
     * loaded as 2400 when the key is absent.
     */
    private int ticksTillDespawn = 1800;
    private UUID targetPlayerUUID;

    public Neyasyt(EntityType<Neyasyt> entityType, Level level) {

        super(entityType, level);

        // This constructor sets only the field, so the synced pair keeps its defaults until
        // setTargetPlayerUUID or a retarget in tick writes it.
        this.targetPlayerUUID = new UUID(1, 1);

    }

    public Neyasyt(EntityType<Neyasyt> entityType, Level level, UUID targetPlayerUUID) {

        super(entityType, level);

        this.targetPlayerUUID = targetPlayerUUID;
        // The super constructor has already run defineSynchedData, so these entries exist and can
        // be set here.
        this.getEntityData().set(DATA_TARGET_PLAYER_UUID1, this.targetPlayerUUID.getMostSignificantBits());
        this.getEntityData().set(DATA_TARGET_PLAYER_UUID2, this.targetPlayerUUID.getLeastSignificantBits());
        this.getEntityData().set(DATA_TICKS_TILL_DESPAWN, ticksTillDespawn);

    }

    /**
     * Keeps the field and synced pair in step; the argument must be non-null because its bits are
     * read at once.
     */
    public void setTargetPlayerUUID(UUID targetPlayerUUID) {
        this.targetPlayerUUID = targetPlayerUUID;
        this.getEntityData().set(DATA_TARGET_PLAYER_UUID1, this.targetPlayerUUID.getMostSignificantBits());
        this.getEntityData().set(DATA_TARGET_PLAYER_UUID2, this.targetPlayerUUID.getLeastSignificantBits());
    }

    public UUID getTargetPlayerUUID() {
        return this.targetPlayerUUID;
    }

    /**
     * True only when a player with that UUID is in this entity's own level, so a player in another
     * dimension counts as absent.
     */
    public boolean checkForTargetPlayer(UUID targetPlayerUUID) {

        return (this.level().getPlayerByUUID(targetPlayerUUID) != null);

    }

    /**
     * Rejecting all server-side damage means only discard removes the entity.
     */
    @Override
    public boolean hurtServer(final ServerLevel serverLevel, final DamageSource damageSource, final float v) {
        return false;
    }

    @Override
    protected void readAdditionalSaveData(final ValueInput input) {

        super.readAdditionalSaveData(input);

        // Keys must match addAdditionalSaveData; missing keys fall back to 1 and 2, the same as
        // the synced defaults, and setTargetPlayerUUID pushes the loaded value to clients.
        long targetUUID1 = input.getLongOr("target_player_uuid1", 1);
        long targetUUID2 = input.getLongOr("target_player_uuid2", 2);
        this.setTargetPlayerUUID(new UUID(targetUUID1, targetUUID2));

        this.ticksTillDespawn = input.getIntOr("despawn_ticks", 2400);

    }

    @Override
    protected void addAdditionalSaveData(final ValueOutput output) {

        super.addAdditionalSaveData(output);

        output.putLong("target_player_uuid1", this.targetPlayerUUID.getMostSignificantBits());
        output.putLong("target_player_uuid2", this.targetPlayerUUID.getLeastSignificantBits());
        output.putInt("despawn_ticks", this.ticksTillDespawn);

    }

    /**
     * Registers the defaults (1, 2) and 1800 before any constructor body runs.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

        super.defineSynchedData(builder);

        builder.define(DATA_TARGET_PLAYER_UUID1, 1L);
        builder.define(DATA_TARGET_PLAYER_UUID2, 2L);
        builder.define(DATA_TICKS_TILL_DESPAWN, 1800);

    }

    /**
     * True while the entity is still in the world, false once removed.
     */
    public boolean isAffectedByBlocks() {
        return !this.isRemoved();
    }

    @Override
    public void tick() {

        // tick doesn't call super, so LivingEntity movement, gravity and AI steps never run;
        // position changes only through moveTowards.
        this.baseTick();

        // Decremented on both sides, but only the server discards, and the client copy is removed
        // by following the server.
        this.ticksTillDespawn--;

        if (this.ticksTillDespawn <= 0 && !this.level().isClientSide()) {
            this.discard();
            return;
        }

        // Reads the synced pair rather than the field so the client copy, which only has synced
        // data, follows the same player.
        long tempPlayerUUID1 = this.getEntityData().get(DATA_TARGET_PLAYER_UUID1);
        long tempPlayerUUID2 = this.getEntityData().get(DATA_TARGET_PLAYER_UUID2);

        UUID localTargetPlayerUUID = new UUID(tempPlayerUUID1, tempPlayerUUID2);


        // Runs on client and server alike: 0.15 blocks per tick is 3 blocks per second, in a
        // straight line, since setPos doesn't check collisions.
        if (this.level().getPlayerByUUID(localTargetPlayerUUID) != null) {

            Player player = this.level().getPlayerByUUID(localTargetPlayerUUID);

            moveTowards(player, 0.15);

        }

        // Once per second on the server, when the target isn't in this level, the entity either
        // discards itself (no player within 150 blocks) or takes the nearest player and restarts
        // the 1800-tick countdown.
        if (!this.level().isClientSide() && this.tickCount % 20 == 0 && !checkForTargetPlayer(localTargetPlayerUUID)) {

            if (this.level().getNearestPlayer(this, 150) == null) {

                this.discard();

            } else {

                // The cast holds because this branch runs only when the level is not client-side.
                ServerPlayer sPlayer = (ServerPlayer) this.level().getNearestPlayer(this, 150);

                this.targetPlayerUUID = sPlayer.getUUID();

                this.getEntityData().set(DATA_TARGET_PLAYER_UUID1, this.targetPlayerUUID.getMostSignificantBits());
                this.getEntityData().set(DATA_TARGET_PLAYER_UUID2, this.targetPlayerUUID.getLeastSignificantBits());

                this.getEntityData().set(DATA_TICKS_TILL_DESPAWN, 1800);
                this.ticksTillDespawn = 1800;

            }

        }

        // Every half second on the server, by distance d: 30 < d < 100 sends mode 1; 2 ≤ d ≤ 30
        // gives 30-tick Darkness, plus Blindness at d ≤ 15, and sends mode 2; d < 2 sends mode 3,
        // plays the sound, deals 500 damage and discards. At d ≥ 100 nothing happens. Example: d =
        // 20 gives Darkness only, d = 10 gives both, and 30-tick effects outlast the 10-tick
        // interval, so they stay on while in range.
        if (!this.level().isClientSide() && this.level().getPlayerByUUID(localTargetPlayerUUID) != null && this.tickCount % 10 == 0) {

            Player player = this.level().getPlayerByUUID(localTargetPlayerUUID);

            double dx = player.getX() - this.getX();
            double dy = player.getY() - this.getY();
            double dz = player.getZ() - this.getZ();

            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            if (distance > 30 && distance < 100) {

                // The packet carries the player's profile, a mode number and a GameProfile made
                // from this entity's uuid with the name "neyasyt".
                PacketDistributor.sendToPlayer((ServerPlayer) player, new NeyasytToClientData(player.getGameProfile(), 1, new GameProfile(this.uuid, "neyasyt")));

            } else if (distance <= 30 && distance >= 2) {

                if (distance <= 15) {
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false));
                }

                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 30, 0, false, false));

                PacketDistributor.sendToPlayer((ServerPlayer) player, new NeyasytToClientData(player.getGameProfile(), 2, new GameProfile(this.uuid, "neyasyt")));

            } else if (distance < 2) {

                PacketDistributor.sendToPlayer((ServerPlayer) player, new NeyasytToClientData(player.getGameProfile(), 3, new GameProfile(this.uuid, "neyasyt")));
                this.level().playSound(player, player.getX(), player.getY(), player.getZ(), ModSounds.NEYASYT_SKRIMER.value(), SoundSource.HOSTILE);
                // getOrThrow throws if NEYASYT_KILL isn't registered in the damage type registry.
                player.hurtServer((ServerLevel) player.level(), new DamageSource(player.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ModDamageTypes.NEYASYT_KILL)), 500);

                // Removed right after the strike, so each entity strikes at most once.
                this.discard();

            }

        }

    }

    @Override
    public HumanoidArm getMainArm() {
        return null;
    }

    /**
     * Only vehicle cleanup, portal handling, sprint particles and the below-world check are kept;
     * none of the other Entity or LivingEntity base-tick steps run.
     */
    @Override
    public void baseTick() {

        ProfilerFiller profilerfiller = Profiler.get();
        profilerfiller.push("entityBaseTick");
        if (this.isPassenger() && this.getVehicle().isRemoved()) {
            this.stopRiding();
        }

        this.boardingCooldown = 67;

        this.handlePortal();
        if (this.canSpawnSprintParticle()) {
            this.spawnSprintParticle();
        }

        this.isInPowderSnow = false;
        this.checkBelowWorld();
        this.firstTick = false;

        profilerfiller.pop();

    }

    /**
     * The high max health does not matter for survival, since hurtServer refuses all damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.MAX_HEALTH, 999.0d);
    }

    /**
     * Steps exactly speed blocks along the straight line to the target. Example: an offset of (3,
     * 0, 4) has length 5 and unit vector (0.6, 0, 0.8), so speed 0.15 moves (0.09, 0, 0.12). When
     * closer than speed, the step passes the target.
     */
    public void moveTowards(LivingEntity livingEntity, double speed) {
        double dx = livingEntity.getX() - this.getX();
        double dy = livingEntity.getY() - this.getY();
        double dz = livingEntity.getZ() - this.getZ();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

        if (length < 0.000001) return; // avoid division by zero

        // Normalize
        dx /= length;
        dy /= length;
        dz /= length;

        // Move by (speed * normalized vector)
        double newX = this.getX() + dx * speed;
        double newY = this.getY() + dy * speed;
        double newZ = this.getZ() + dz * speed;

        this.setPos(newX, newY, newZ);
    }

}
