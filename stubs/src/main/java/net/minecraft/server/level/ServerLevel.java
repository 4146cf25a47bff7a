// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a flat Level run by the integrated server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, false, server.registryAccess(), null);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public GameRules getGameRules() {
        return server.getGameRules();
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e instanceof ServerPlayer p && !p.isRemoved()) list.add(p);
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : getAllEntities()) {
            if (entity.isRemoved() || entity instanceof ServerPlayer || entity.isPassenger()) continue;
            entity.setOldPosAndRot();
            entity.tickCount++;
            entity.tick();
            tickPassengers(entity);
        }
        removeRemovedEntities();
        for (BlockEntity blockEntity : getBlockEntities()) {
            BlockPos pos = blockEntity.getBlockPos();
            BlockState state = getBlockState(pos);
            if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, pos, state, blockEntity);
            }
        }
        for (Map.Entry<Long, BlockState> entry : new ArrayList<>(blocks.entrySet())) {
            BlockState state = entry.getValue();
            BlockPos pos = BlockPos.of(entry.getKey());
            // A fixed 3-in-4096 chance per block each tick, ignoring the randomTickSpeed game rule
            // that the game reads.
            if (state.isRandomlyTicking() && random.nextInt(4096) < 3 && getBlockState(pos) == state) state.randomTick(this, pos, random);
        }
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.getPassengers())) {
            if (passenger.isRemoved() || passenger.getVehicle() != vehicle) continue;
            if (passenger instanceof Player) {
                vehicle.positionRider(passenger);
            } else {
                passenger.setOldPosAndRot();
                passenger.tickCount++;
                passenger.rideTick();
            }
            tickPassengers(passenger);
        }
    }

    // Stand-in: entities tick here only, so the particles their client side would show reach the client's particle engine too.
    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.addParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
        Minecraft client = Minecraft.getInstance();
        if (client.level != null && client.level.getServerLevel() == this) client.particleEngine.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Count, spread and speed are ignored: one still particle is added at the point, and every
        // live player is counted, where the game sends count particles spread by the distances and
        // counts only players in range.
        addParticle(type, x, y, z, 0, 0, 0);
        return players().size();
    }

    // Only the client of that player makes them.
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean overrideLimiter, boolean alwaysShow, double x, double y,
                                                             double z, int count, double xDist, double yDist, double zDist, double speed) {
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.getUUID().equals(player.getUUID())) addParticle(type, x, y, z, 0, 0, 0);
        else super.addParticle(type, x, y, z, 0, 0, 0);
        // Always true and the limiter flags are ignored, where the game answers whether the player
        // was close enough to be sent the particles.
        return true;
    }
}
