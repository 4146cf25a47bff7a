// Stand-in for Minecraft's net.minecraft.world.level.Level: a flat world plus the blocks set since; explosions break no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");
    private static int nextEntityId = 1;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final RegistryAccess registryAccess;
    private DamageSources damageSources;
    protected final Map<Long, BlockState> blocks;
    protected final Map<Long, BlockEntity> blockEntities;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected long gameTime;
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide, RegistryAccess registryAccess,
                    Level sharedBlocksOf) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.blocks = sharedBlocksOf == null ? new LinkedHashMap<>() : sharedBlocksOf.blocks;
        this.blockEntities = sharedBlocksOf == null ? new LinkedHashMap<>() : sharedBlocksOf.blockEntities;
    }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
    }

    public enum ExplosionInteraction {
        BLOCK,
        MOB,
        TNT
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public DimensionType dimensionType() {
        return dimensionType;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public Difficulty getDifficulty() {
        return getServer().getDifficulty();
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // The position is ignored here; Minecraft derives this from difficulty, day time, moon
        // phase and time spent in the chunk.
        return new DifficultyInstance();
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public long dayTime() {
        return getDayTime();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos.asLong());
        if (state != null) return state;
        int y = pos.getY();
        // An unset position reads from a fixed flat layering here, where Minecraft reads the
        // loaded chunk.
        return (y < -64 ? Blocks.AIR : y == -64 ? Blocks.BEDROCK : y < 0 ? Blocks.STONE : y < 63 ? Blocks.DIRT : y == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos.asLong());
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state || pos.getY() < getMinY() || pos.getY() > getMaxY()) return false;
        pos = pos.immutable();
        blocks.put(pos.asLong(), state);
        BlockEntity be = blockEntities.get(pos.asLong());
        if (be != null && old.getBlock() == state.getBlock()) {
            be.setBlockState(state);
        } else {
            if (be != null) blockEntities.remove(pos.asLong()).setRemoved();
            if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null) {
                be.setLevel(this);
                blockEntities.put(pos.asLong(), be);
            }
        }
        // Flags 1 and 2 do nothing here: there are no neighbour-changed calls, client sync or
        // onPlace as in Minecraft, and this neighbour pass has no depth limit.
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState neighbour = getBlockState(n);
                BlockState updated = neighbour.updateShape(this, this, n, d.getOpposite(), pos, state, random);
                if (updated == neighbour) continue;
                if (updated.isAir()) destroyBlock(n, (flags & 32) == 0);
                else setBlock(n, updated, flags & ~33);
            }
        }
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), null, ItemStack.EMPTY);
        // No break particles, sound or game event are sent here, unlike Minecraft.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    /**
     * Does nothing here; Minecraft's server level sends the change to clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = getMaxY();
        while (y >= getMinY() && !type.isOpaque.test(getBlockState(new BlockPos(x, y, z)))) y--;
        return y + 1;
    }

    /**
     * Minecraft tests full sky light; this scans from the position itself upward, and any solid
     * state blocks it.
     */
    public boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY(); y <= getMaxY(); y++) {
            if (getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isSolid()) return false;
        }
        return true;
    }

    // The larger of sky light and block light: each light-emitting block set gives its emission less one a block away.
    public int getRawBrightness(BlockPos pos, int darkening) {
        int light = canSeeSky(pos) ? 15 - darkening : 0;
        for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
            BlockPos p = BlockPos.of(e.getKey());
            int away = Math.abs(p.getX() - pos.getX()) + Math.abs(p.getY() - pos.getY()) + Math.abs(p.getZ() - pos.getZ());
            light = Math.max(light, e.getValue().getLightEmission() - away);
        }
        return Math.max(0, light);
    }

    public Iterable<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    /**
     * A duplicate UUID is not refused here as Minecraft's server level does, and the id is given
     * on joining.
     */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) return false;
        entity.setId(nextEntityId++);
        entities.put(entity.getId(), entity);
        return true;
    }

    protected void removeRemovedEntities() {
        entities.values().removeIf(Entity::isRemoved);
    }

    public Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities()) {
            if (uuid.equals(e.getUUID()) && !e.isRemoved()) return e;
        }
        return null;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && predicate.test(e));
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e))) list.add(type.cast(e));
        }
        return list;
    }

    public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(entity, pos, sound, source, 1.0F, 1.0F);
    }

    public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source) {
        playSound(entity, x, y, z, sound, source, 1.0F, 1.0F);
    }

    /**
     * Minecraft sends this to nearby players; here each call only appends one line to
     * MinecraftServer.RECORD.
     */
    public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "sound %s %s %.2f %.2f %.2f %.2f %.2f",
                sound.location(), source.name(), volume, pitch, x, y, z));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /**
     * Minecraft's server level draws nothing for this call; here each call is recorded.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "particle %s %.2f %.2f %.2f",
                BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()), x, y, z));
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explode(source, x, y, z, radius, false, interaction);
    }

    /**
     * Unlike Minecraft, fire and interaction are ignored, only the start event is posted, and
     * damage and push skip both the share of the entity the blast can see and knockback
     * resistance.
     */
    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = () -> source;
        if (!(this instanceof ServerLevel level) || NeoForge.EVENT_BUS.post(new ExplosionEvent.Start(this, explosion)).isCanceled()) return;
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "explosion %.2f %.2f %.2f %.2f", x, y, z, radius));
        Vec3 center = new Vec3(x, y, z);
        Entity owner = source instanceof PrimedTnt tnt ? tnt.getOwner() : source instanceof Projectile p ? p.getOwner() : source;
        DamageSource damageSource = damageSources().explosion(source, owner instanceof LivingEntity ? owner : null);
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(radius * 2 + 1), e -> e != source && !e.ignoreExplosion(explosion))) {
            double impact = 1.0 - Math.sqrt(entity.distanceToSqr(center)) / (radius * 2);
            if (impact < 0.0) continue;
            entity.hurtServer(level, damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * radius * 2 + 1.0));
            Vec3 dir = new Vec3(entity.getX() - x, entity.getEyeY() - y, entity.getZ() - z);
            if (dir.length() > 1.0E-4) entity.setDeltaMovement(entity.getDeltaMovement().add(dir.normalize().scale(impact)));
        }
    }
}
