/*
 * Spawns DorvavioEntity mobs around this block on the server, checking every 150 ticks whether at
 * most 20 are within 20 blocks. On every third check (tickCount divisible by 450), a Dorvavio is
 * spawned at the first Tripod within 40 blocks that has no passengers, marked with
 * setShouldMG(true), and the tick ends there. Otherwise one is spawned at a random nearby column,
 * raised to the first replaceable block. hasPlaced and particleTime are saved and synced to
 * clients. tickCount is not saved, so the count restarts from 0 after a reload.
 */
package com.dorvavio.neokerka.blockentities.evil_core;

import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class EvilCoreBlockEntity extends BlockEntity {
    private boolean hasPlaced;

    private int particleTime = 0;

    /**
     * Counts server ticks only; the 150-tick and 450-tick cycles both come from it.
     */
    private int tickCount;



    public EvilCoreBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.EVIL_CORE_BLOCK_ENTITY.get(), pos, blockState);
        hasPlaced = false;
    }

    @Override
    public void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.hasPlaced = input.getBooleanOr("has_placed", false);
        this.particleTime = input.getIntOr("particle_time", 0);
    }

    @Override
    public void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putBoolean("has_placed", this.hasPlaced);
        output.putInt("particle_time", this.particleTime);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
    }

    public static void tick(Level level, BlockPos blockPos, BlockState state, EvilCoreBlockEntity blockEntity) {
        if (!level.isClientSide()) {
            blockEntity.tickCount++;
            // With tickCount at 150, 300, 450 and so on, a spawn attempt runs.
            if (blockEntity.tickCount % 150 == 0) {
                // The search box is the block's shape bounds moved to its world position and grown
                // by 20 blocks on every side.
                ArrayList<DorvavioEntity> cherts = (ArrayList<DorvavioEntity>) level.getEntitiesOfClass(DorvavioEntity.class, blockEntity.getBlockState().getShape(level, blockPos).bounds().move(blockPos).inflate(20.0));
                // The limit is inclusive: with exactly 20 nearby, one more still spawns, so up to
                // 21 can be present.
                if (cherts.size() <= 20) {
                    ArrayList<Tripod> tripods = (ArrayList<Tripod>) level.getEntitiesOfClass(Tripod.class, blockEntity.getBlockState().getShape(level, blockPos).bounds().move(blockPos).inflate(40.0));
                    // 450 is three times 150, so the tripod branch runs at ticks 450, 900 and so
                    // on, and only when there is at least one tripod within 40 blocks.
                    if (!tripods.isEmpty() && blockEntity.tickCount % 450 == 0) {
                        for (Tripod tripod : tripods) {
                            System.out.println(tripod.getPassengers().isEmpty());
                            // Only the first riderless tripod gets a mob. If every tripod has
                            // passengers, the loop ends and the random-position spawn below runs
                            // instead.
                            if (tripod.getPassengers().isEmpty()) {
                                DorvavioEntity dorvavio = new DorvavioEntity(ModEntityTypes.DORVAVIO_ENTITY.get(), level);
                                dorvavio.setPos(tripod.getX(), tripod.getY(), tripod.getZ());
                                // A 40-tick glow marks the new mob for two seconds.
                                dorvavio.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0));
                                // finalizeSpawn runs with the breeding reason and no group data.
                                dorvavio.finalizeSpawn((ServerLevel) level, level.getCurrentDifficultyAt(blockPos), EntitySpawnReason.BREEDING, null);
                                dorvavio.setShouldMG(true);
                                level.addFreshEntity(dorvavio);
                                return;
                            }
                        }
                    }
                    DorvavioEntity dorvavio = new DorvavioEntity(ModEntityTypes.DORVAVIO_ENTITY.get(), level);

                    // The cast truncates toward zero, so offsets run from -7 to 7 and 0 is the
                    // most likely. For example, 0.05 gives -7.2, which becomes -7.
                    int randomX = (int) (Math.random() * 16 - 8);
                    int randomZ = (int) (Math.random() * 16 - 8);
                    BlockPos pos = blockPos.offset(randomX, 0 ,randomZ);

                    // Starting at the core's height, the position climbs until it finds a block
                    // that can be replaced, such as air.
                    while (!level.getBlockState(pos).canBeReplaced()) {
                        pos = pos.above();
                    }

                    // Adding 0.5 to X and Z centres the mob in the block; Y is half a block above
                    // that block's base.
                    dorvavio.setPos(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
                    dorvavio.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0));
                    dorvavio.finalizeSpawn((ServerLevel) level, level.getCurrentDifficultyAt(blockPos), EntitySpawnReason.BREEDING, null);
                    level.addFreshEntity(dorvavio);
                }
            }
        }
    }


    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ValueInput input) {
        super.onDataPacket(connection, input);
    }
}
