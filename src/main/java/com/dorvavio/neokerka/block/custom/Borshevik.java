/*
 * Defines a two-block poisonous plant whose growth stage, 1 to 4, is kept in NUM on both halves.
 * Breaking it or standing in it gives a poison effect that lasts longer at higher stages. Using
 * the plant's own item on either half raises the stage of both halves by one. Random ticks near a
 * player call performBonemeal, as bone meal does. performBonemeal scans the nearby ground and
 * plants new stalks or raises existing ones, writing both halves with the same stage so they stay
 * in step.
 */
package com.dorvavio.neokerka.block.custom;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.effect.ModEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DirtPathBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.NetherrackBlock;
import net.minecraft.world.level.block.NyliumBlock;
import net.minecraft.world.level.block.SoulSandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Borshevik extends DoublePlantBlock implements BonemealableBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    /**
     * Growth stage shared by both halves; it scales the poison duration, and random ticking stops
     * once it reaches 4.
     */
    public static final IntegerProperty NUM = IntegerProperty.create("num", 1, 4);

    public Borshevik(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(NUM, 1)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HALF, NUM);
    }
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The stage is read from the block in the world at pos, not from the state argument.
        BlockState borsh = level.getBlockState(pos);
        int num = borsh.getValue(NUM);
        // Poison lasts 300 ticks per stage, so a stage 3 plant gives 900 ticks, 45 seconds at the
        // normal 20 ticks per second.
        player.addEffect(new MobEffectInstance(ModEffects.BORSHEVIK_POISON, 300*num));
        return super.playerWillDestroy(level, pos, state, player);
    }
    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
        // Only living entities can carry effects; this runs on each tick the entity stays inside,
        // so the effect keeps being reapplied while it stands in the plant.
        if (entity instanceof LivingEntity livingEntity) {
            BlockState borsh = level.getBlockState(pos);
            int num = borsh.getValue(NUM);
            livingEntity.addEffect(new MobEffectInstance(ModEffects.BORSHEVIK_POISON, 300*num));
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Bone meal is accepted at every stage, including 4, and always succeeds; performBonemeal
        // does the actual growth.
        return true;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Dirt-tagged blocks, farmland, path, colored falling blocks, netherrack, nylium and soul
        // sand count as ground. The space above must be air, a replaceable block that is not a
        // liquid, or another stalk of this plant. Since && binds tighter than ||, the liquid test
        // applies only to the replaceable case. Only the single block above is checked, not the
        // second block the upper half needs.
        return (state.is(BlockTags.DIRT) || state.getBlock() instanceof FarmBlock || state.getBlock() instanceof DirtPathBlock
                || state.getBlock() instanceof ColoredFallingBlock || state.getBlock() instanceof NetherrackBlock
                || state.getBlock() instanceof NyliumBlock
                || state.getBlock() instanceof SoulSandBlock) &&
                (level.getBlockState(pos.above()).isAir() || level.getBlockState(pos.above()).canBeReplaced() && !(level.getBlockState(pos.above()).getBlock() instanceof LiquidBlock)
                        || level.getBlockState(pos.above()).getBlock() instanceof Borshevik);
    }
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Item item = ModBlocks.BORSHEVIK.get().asItem();
        // Only this plant's own item raises the stage; any other item falls through to the default
        // handling at the end.
        if (stack.getItem() == item) {
            // The client only swings the arm for stages below 4 and reports success; the server
            // branches below make the actual change.
            if (level.isClientSide) {
                int num = state.getValue(NUM);
                if (num < 4) {
                    player.swing(hand);
                    return InteractionResult.SUCCESS;
                }
            }
            if (!level.isClientSide) {
                int num = state.getValue(NUM);
                // Upper half clicked, so the lower half is one block below. Example: stage 2
                // becomes 3 on both halves and one item is used.
                if (num < 4 && state.getValue(HALF) == DoubleBlockHalf.UPPER) {
                    BlockState lowerState = this.defaultBlockState()
                            .setValue(HALF, DoubleBlockHalf.LOWER)
                            .setValue(NUM, num+1);
                    BlockState upperState = this.defaultBlockState()
                            .setValue(HALF, DoubleBlockHalf.UPPER)
                            .setValue(NUM, num+1);
                    // Both halves get the same new stage so the pair stays matched.
                    level.setBlock(pos.below(), lowerState, Block.UPDATE_ALL);
                    level.setBlock(pos, upperState, Block.UPDATE_ALL);
                    if (!player.isCreative()) {
                        // Creative players keep the item.
                        stack.setCount(stack.getCount() - 1);
                    }
                    player.swing(hand);
                    level.playSound(null, pos,  SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
            if (!level.isClientSide) {
                int num = state.getValue(NUM);
                // Lower half clicked, so the upper half is one block above.
                if (num < 4 && state.getValue(HALF) == DoubleBlockHalf.LOWER) {
                    BlockState lowerState = this.defaultBlockState()
                            .setValue(HALF, DoubleBlockHalf.LOWER)
                            .setValue(NUM, num+1);
                    BlockState upperState = this.defaultBlockState()
                            .setValue(HALF, DoubleBlockHalf.UPPER)
                            .setValue(NUM, num+1);
                    level.setBlock(pos, lowerState, Block.UPDATE_ALL);
                    level.setBlock(pos.above(), upperState, Block.UPDATE_ALL);
                    if (!player.isCreative()) {
                        stack.setCount(stack.getCount() - 1);
                    }
                    player.swing(hand);
                    level.playSound(null, pos,  SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Reached with any other item, at stage 4, and on the client at stage 4.
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        int num = state.getValue(NUM);
        // Plants at stage 4 no longer get random ticks, so they stop spreading on their own;
        // lower-stage stalks still tick.
        return num < 4;
    }
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Collects every entity in a 64-block cube centered on the block's corner, which reaches
        // about 32 blocks in each direction.
        List<Entity> entities = level.getEntities(null,
                AABB.ofSize(new Vec3(pos.getX(), pos.getY(), pos.getZ()), 64, 64, 64));

        boolean playerNearby = false;
        for (Entity entity : entities) {
            if (entity instanceof Player) {
                // 1025 is just over 32 squared, so a player counts as nearby when the block under
                // them is within about 32 blocks of this half.
                if (pos.distSqr(entity.getOnPos()) < 1025.0) {
                    playerNearby = true;
                    break;
                }
            }
        }
        // About half of the random ticks that find a player in range spread the plant; with no
        // player in range nothing happens.
        if ((random.nextDouble() > 0.5) && playerNearby) {
            performBonemeal(level, level.random, pos, state);
        }
    }
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 30;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // A spread speed of 200 lets fire on a neighbouring block reach this plant often.
        return 200;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        // Mob pathfinding treats the plant as impassable, so mobs route around it.
        return false;
    }

    /**
     * Scans a 3 by 9 by 3 column around centerPos, with x and z from -1 to 1 and y from -4 to 4,
     * 81 positions in all, looking for valid ground with room above.
     */
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos centerPos, BlockState blockState) {
        for (int x = -1; x < 2; x++) {
            for (int y = -4; y < 5; y++) {
                for (int z = -1; z < 2; z++) {
                    BlockPos pos = new BlockPos(centerPos.getX()+x, centerPos.getY()+y, centerPos.getZ()+z);
                    BlockState state = level.getBlockState(pos);
                    if (mayPlaceOn(state, level, pos)) {
                        // A spot is skipped when either of the two blocks above has an explosion
                        // resistance over 0.2. Blocks at 0.2 or less, such as air, get replaced.
                        if (level.getBlockState(pos.above()).getBlock().getExplosionResistance() > 0.2f || level.getBlockState(pos.above().above()).getBlock().getExplosionResistance() > 0.2f) {
                            continue;
                        }
                        BlockPos lower = pos.above();
                        BlockPos upper = lower.above();
                        // A new plant starts at stage 1; a stalk already on that spot goes up one
                        // stage, capped at 4. For example, 3 becomes 4 and 4 stays 4.
                        int num = 1;
                        BlockState existing = level.getBlockState(lower);
                        if (existing.getBlock() instanceof Borshevik) {
                            int current = existing.getValue(NUM);
                            if (current < 4) {
                                num = current + 1;
                            } else {
                                num = 4;
                            }
                        }
                        BlockState lowerState = this.defaultBlockState()
                                .setValue(HALF, DoubleBlockHalf.LOWER)
                                .setValue(NUM, num);
                        BlockState upperState = this.defaultBlockState()
                                .setValue(HALF, DoubleBlockHalf.UPPER)
                                .setValue(NUM, num);
                        // The lower half goes one block above the ground and the upper half two
                        // above, both with the same stage, replacing whatever was there.
                        level.setBlock(lower, lowerState, Block.UPDATE_ALL);
                        level.setBlock(upper, upperState, Block.UPDATE_ALL);
                    }
                }
            }
        }
    }
}
