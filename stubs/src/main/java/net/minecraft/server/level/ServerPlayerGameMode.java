// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/** The host actions a player does to the world: breaking a block, using an item, using an item on a block. */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) {
            return false;
        }
        previousGameModeForPlayer = gameModeForPlayer;
        gameModeForPlayer = type;
        return true;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }


    public boolean isSurvival() {
        return gameModeForPlayer.isSurvival();
    }

    public boolean isCreative() {
        return gameModeForPlayer.isCreative();
    }

    public void tick() {
    }

    /**
     * Breaking a block: BlockEvent.BreakEvent (cancelled: nothing), the block's playerWillDestroy, then the block is
     * destroyed (with its drop unless creative).
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return false;
        }
        state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean creative = isCreative();
        return level.destroyBlock(pos, !creative);
    }

    /** Using the item in hand (no block): cooldowns are respected; the item's use decides. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        if (player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.PASS;
        }
        int count = stack.getCount();
        InteractionResult result = stack.getItem().use(level, player, hand);
        ItemStack after = result instanceof InteractionResult.Success success && success.heldItemTransformedTo() != null
                ? success.heldItemTransformedTo() : player.getItemInHand(hand);
        if (isCreative() && after == stack) {
            after.setCount(count);
        }
        if (after != player.getItemInHand(hand)) {
            player.setItemInHand(hand, after);
        }
        if (after.isEmpty() && player.getItemInHand(hand) == after) {
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
        return result;
    }

    /**
     * Using the item in hand on a block: the block's useItemOn (unless sneaking with items in hand), then, if it asks to
     * try with an empty hand, the block's useWithoutItem (main hand); else the item's useOn.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (gameModeForPlayer == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        boolean hasItems = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        boolean bypass = player.isSecondaryUseActive() && hasItems;
        if (!bypass) {
            InteractionResult result = state.useItemOn(player.getItemInHand(hand), level, player, hand, hitResult);
            if (result.consumesAction()) {
                return result;
            }
            if (result instanceof InteractionResult.TryEmptyHandInteraction && hand == InteractionHand.MAIN_HAND) {
                InteractionResult emptyResult = state.useWithoutItem(level, player, hitResult);
                if (emptyResult.consumesAction()) {
                    return emptyResult;
                }
            }
        }
        if (!stack.isEmpty() && !player.getCooldowns().isOnCooldown(stack)) {
            UseOnContext context = new UseOnContext(player, hand, hitResult);
            int count = stack.getCount();
            InteractionResult result = stack.getItem().useOn(context);
            if (isCreative()) {
                stack.setCount(count);
            }
            return result;
        }
        return InteractionResult.PASS;
    }
}
