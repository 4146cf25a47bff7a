// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (with BlockBehaviour.BlockStateBase folded in).
package net.minecraft.world.level.block.state;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private Boolean legacySolid;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block getBlock() {
        return this.owner;
    }


    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return this.owner.builtInRegistryHolder().is(tag);
    }

    public boolean is(Holder<Block> block) {
        return block.value() == this.owner;
    }

    public boolean isAir() {
        return this.owner.properties().isAir;
    }

    public boolean canBeReplaced() {
        return this.owner.properties().replaceable;
    }

    public boolean canBeReplaced(BlockPlaceContext context) {
        return this.owner.canBeReplaced(this, context);
    }

    public boolean liquid() {
        return this.owner.properties().liquid;
    }

    /** The game's legacy solidity: forced, else a collision shape big enough (as BlockStateBase.calculateSolid). */
    public boolean isSolid() {
        if (legacySolid == null) {
            BlockBehaviour.Properties p = this.owner.properties();
            if (p.forceSolidOn) {
                legacySolid = true;
            } else if (p.forceSolidOff) {
                legacySolid = false;
            } else {
                VoxelShape shape = getCollisionShape(null, ORIGIN);
                if (shape.isEmpty()) {
                    legacySolid = false;
                } else {
                    AABB b = shape.bounds();
                    legacySolid = b.getSize() >= 0.7291666666666666 || b.getYsize() >= 1.0;
                }
            }
        }
        return legacySolid;
    }


    public boolean isCollisionShapeFullBlock() {
        VoxelShape shape = getCollisionShape(null, ORIGIN);
        return Block.isShapeFullBlock(shape);
    }

    public boolean requiresCorrectToolForDrops() {
        return this.owner.properties().requiresCorrectToolForDrops;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return this.owner.properties().destroyTime;
    }

    public SoundType getSoundType() {
        return this.owner.properties().soundType;
    }


    public boolean canOcclude() {
        return this.owner.properties().canOcclude;
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return getShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getShape(this, level, pos, context);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return getCollisionShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.owner.getCollisionShape(this, level, pos, context);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction,
                                  BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        return this.owner.updateShape(this, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.owner.canSurvive(this, level, pos);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        this.owner.entityInside(this, level, pos, entity, effectApplier);
    }

    public boolean isRandomlyTicking() {
        return this.owner.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.randomTick(this, level, pos, random);
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return this.owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return this.owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public FluidState getFluidState() {
        return this.owner.getFluidState(this);
    }

    public boolean isPathfindable(PathComputationType type) {
        return this.owner.isPathfindable(this, type);
    }


    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return this.owner instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, type) : null;
    }
}
