package com.dorvavio.neokerka.blockentities.good_core;

import com.dorvavio.neokerka.blockentities.ModBlockEntities;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class GoodCoreBlockEntity extends BlockEntity {
    private boolean hasPlaced;

    private int particleTime = 0;

    private int tickCount;

    public GoodCoreBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.GOOD_CORE_BLOCK_ENTITY.get(), pos, blockState);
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

    public static void tick(Level level, BlockPos blockPos, BlockState state, GoodCoreBlockEntity blockEntity) {
        if (!level.isClientSide()) {
            blockEntity.tickCount++;
            // Healing happens at tickCount 150, 300 and so on, which is every 7.5 seconds at 20
            // ticks per second.
            if (blockEntity.tickCount % 150 == 0) {
                // The box is the block's shape bounds at its world position, grown by 20 blocks on
                // every side.
                ArrayList<Player> players = (ArrayList<Player>) level.getEntitiesOfClass(Player.class,
                        blockEntity.getBlockState().getShape(level, blockPos).bounds().move(blockPos).inflate(20.0));
                for (Player player : players) {
                    // Amplifier 0 means level I. It lasts 100 ticks, so it runs out 50 ticks
                    // before the next application.
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
                }
            }
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends has_placed and particle_time to clients along with the base data.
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
