/*
 * Runs an antenna that, when jiggle is called with packed chertitra ore directly below it, uses up
 * that ore, starts a short jiggle and drops a Resupply entity from height 320 near the antenna.
 * The static tick method must be called every tick on both sides. It advances the jiggle timer,
 * and on the server it counts down particleTime, broadcasting the antenna's coordinates to the
 * dimension's players as it does. The jiggle state is saved and sent to clients through the update
 * tag and packet, so client-side code can read it with isJigglin and getJiggleTime.
 */
package com.dorvavio.neokerka.blockentities.antenna;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.network.client.AntennaToClientData;

import net.minecraft.client.model.ChestModel;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.network.PacketDistributor;

public class AntennaBlockEntity extends BlockEntity {
    /**
     * isJigglin and jiggleTime are saved and synced to clients; particleTime is kept only in
     * memory on the side that set it.
     */
    private boolean isJigglin;
    private int jiggleTime;
    private int particleTime = 0;

    ChestModel chestModel;
    ChestBlockEntity chestBlockEntity;
    ChestRenderer chestRenderer;
    ChestBlock chestBlock;


    public AntennaBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ANTENNA_BLOCK_ENTITY.get(), pos, blockState);
        jiggleTime = 0;
        isJigglin = false;
    }

    @Override
    public void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The keys match saveAdditional; if a key is missing, loading falls back to a stopped
        // jiggle at time 0.
        this.isJigglin = input.getBooleanOr("is_jigglin", false);
        this.jiggleTime = input.getIntOr("jiggle_time", 0);
    }

    @Override
    public void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putBoolean("is_jigglin", this.isJigglin);
        output.putInt("jiggle_time", this.jiggleTime);
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
    }

    /**
     * Runs on both sides, so each side's copy advances its own jiggle timer from the last synced
     * state.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState state, AntennaBlockEntity blockEntity) {
        if (blockEntity.isJigglin) {
            blockEntity.jiggleTime++;
        }
        // jiggle resets the timer to 0, so the jiggle ends on the eighth increment, when
        // jiggleTime reaches 8.
        if (blockEntity.jiggleTime > 7){
            blockEntity.jiggleTime = 0;
            blockEntity.isJigglin = false;
        }
        // Starting from 60, packets go out when particleTime is 60, 40 and 20, which makes three
        // packets about one second apart. The counter then runs down to 0 and stops.
        if (!level.isClientSide && blockEntity.particleTime > 0) {
            if (blockEntity.particleTime % 20 == 0) {
                PacketDistributor.sendToPlayersInDimension((ServerLevel) level, new AntennaToClientData(blockPos.getX(), blockPos.getY(), blockPos.getZ()));
            }
        blockEntity.particleTime--;
        }
    }

    public boolean isJigglin() {
        return isJigglin;
    }

    public int getJiggleTime() {
        return jiggleTime;
    }


    /**
     * Does nothing unless the block below is exactly the ore block's default state; level must
     * already be set.
     */
    public void jiggle(Player player) {
        if (level.getBlockState(this.getBlockPos().below()).equals(ModBlocks.PACKED_CHERTITRA_ORE_BLOCK.get().defaultBlockState())) {
            this.isJigglin = true;
            this.particleTime = 60;
            this.jiggleTime = 0;
            // setChanged marks the new state for saving, and sendBlockUpdated pushes
            // getUpdatePacket to clients so they start the jiggle too.
            this.setChanged();

            if (this.level instanceof ServerLevel sl) {
                sl.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
            if (!level.isClientSide) {
                // Replacing the ore with cobblestone, with drops suppressed, means each resupply
                // uses up one ore block.
                level.setBlock(this.getBlockPos().below(), Blocks.COBBLESTONE.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                player.displayClientMessage(Component.translatable("message.neokerka.resupply_arrived"), true);
                Resupply resupply = new Resupply(ModEntityTypes.RESUPPLY.get(), level);
                BlockPos dmp = new BlockPos(this.getBlockPos());
                // (int)(Math.random() * 20) - 10 gives -10 to 9, plus 0.5 to centre the entity on
                // a block. For example, 0.73 gives 14 - 10 = 4, so X becomes x + 4.5.
                resupply.setPos(dmp.getX() + 0.5
                                + ((int) (Math.random() * 20) - 10.0),
                        320.0,
                        dmp.getZ() + 0.5
                                + ((int) (Math.random() * 20) - 10.0));
                // The target height is the antenna's Y plus -6 to 5; for example, 0.9 gives 10 - 6
                // = 4 above the antenna.
                resupply.setTargetHeight((this.getBlockPos().getY()
                                + ((int) (Math.random() * 12) - 6)));
                level.addFreshEntity(resupply);
            }
        }
    }


    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, so clients receive is_jigglin and jiggle_time.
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
