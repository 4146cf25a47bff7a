// Stand-in for Minecraft's net.minecraft.world.level.Level: a flat world (bedrock at -64, stone below 0, dirt to 62, grass at 63),
// the blocks set since kept in a map, the entities in the order they were added.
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    private static int nextEntityId = 1;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final RegistryAccess registryAccess;
    private DamageSources damageSources;
    // Stand-in: blocks set since the flat world was made, by packed position; a client level shares the server's maps.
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

    public enum ExplosionInteraction {
        NONE,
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
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    @Override
    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public Difficulty getDifficulty() {
        return getServer() == null ? Difficulty.NORMAL : getServer().getDifficulty();
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F);
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    @Override
    public long dayTime() {
        return getDayTime();
    }

    private static long key(BlockPos pos) {
        return BlockPos.asLong(pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(key(pos));
        if (state != null) return state;
        int y = pos.getY();
        Block block = y == -64 ? Blocks.BEDROCK : y > -64 && y < 0 ? Blocks.STONE : y >= 0 && y < 63 ? Blocks.DIRT
                : y == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR;
        return block.defaultBlockState();
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    // Keeps the state, makes the block entity of an EntityBlock (drops the old one when the block changes), and unless the flags
    // have UPDATE_KNOWN_SHAPE (16) applies the six neighbours' updateShape.
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (pos.getY() < getMinY() || pos.getY() > getMaxY()) return false;
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old == state) return false;
        blocks.put(key(at), state);
        BlockEntity oldEntity = blockEntities.get(key(at));
        if (oldEntity != null && old.getBlock() != state.getBlock()) {
            blockEntities.remove(key(at));
            oldEntity.setRemoved();
            oldEntity = null;
        }
        if (oldEntity != null) {
            oldEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.newBlockEntity(at, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(key(at), created);
            }
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = at.relative(direction);
                BlockState neighbour = getBlockState(neighbourPos);
                BlockState updated = neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), at, state, random);
                if (updated == neighbour) continue;
                if (updated.isAir()) {
                    destroyBlock(neighbourPos, (flags & 32) == 0, recursionLeft - 1);
                } else {
                    setBlock(neighbourPos, updated, flags & ~33, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, 512);
    }

    private boolean destroyBlock(BlockPos pos, boolean dropBlock, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock && !isClientSide) {
            ItemStack stack = new ItemStack(state.getBlock().asItem());
            if (!stack.isEmpty()) addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        }
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3, recursionLeft);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        }
        return getMinY();
    }

    // Stand-in: no solid block at the position or above it.
    @Override
    public boolean canSeeSky(BlockPos pos) {
        for (int y = Math.max(pos.getY(), getMinY()); y <= getMaxY(); y++) {
            if (getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isSolid()) return false;
        }
        return true;
    }

    @Override
    public int getRawBrightness(BlockPos pos, int darkening) {
        return canSeeSky(pos) ? Math.max(0, 15 - darkening) : 0;
    }

    // Stand-in: every entity this level holds, in the order they were added (a client level shows the server's).
    public Iterable<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        EntityJoinLevelEvent event = new EntityJoinLevelEvent(entity, this, false);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return false;
        entity.setId(nextEntityId++);
        entities.put(entity.getId(), entity);
        return true;
    }

    protected void removeRemovedEntities() {
        entities.values().removeIf(Entity::isRemoved);
    }

    // Stand-in: takes the entity out at once (a player leaving or respawning).
    public void removeEntityNow(Entity entity) {
        entities.remove(entity.getId());
    }

    public Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities()) {
            if (uuid.equals(e.getUUID())) return e;
        }
        return null;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)) list.add(e);
        }
        return list;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e))) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e instanceof Player p && !p.isRemoved()) list.add(p);
        }
        return list;
    }

    @Override
    public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(entity, pos, sound, source, 1.0F, 1.0F);
    }

    public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source) {
        playSound(entity, x, y, z, sound, source, 1.0F, 1.0F);
    }

    public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "sound %s %s %.2f %.2f %.2f %.2f %.2f",
                sound.location(), source.name(), volume, pitch, x, y, z));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "particle %s %.2f %.2f %.2f",
                BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()), x, y, z));
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explode(source, null, x, y, z, radius, false, interaction);
    }

    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        explode(source, null, x, y, z, radius, fire, interaction);
    }

    // Stand-in: server only; posts ExplosionEvent.Start and, unless cancelled, the explosion goes off.
    public void explode(Entity source, DamageSource damageSource, double x, double y, double z, float radius, boolean fire,
                        ExplosionInteraction interaction) {
        if (!(this instanceof ServerLevel serverLevel)) return;
        ServerExplosion explosion = new ServerExplosion(serverLevel, source, damageSource, new Vec3(x, y, z), radius);
        ExplosionEvent.Start event = new ExplosionEvent.Start(this, explosion);
        NeoForge.EVENT_BUS.post(event);
        if (!event.isCanceled()) explosion.explode();
    }
}
