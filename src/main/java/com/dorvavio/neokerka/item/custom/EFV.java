/*
 * A three-charge item that, on server-side use, teleports every player within 12.5 blocks of the
 * user, the user included, to a single random column within about 3000 blocks of the world origin,
 * then puts each on the surface there. Survival use spends a charge and adds a 30-second cooldown,
 * and the stack switches to model state 2 once the last charge is gone. Creative use spends
 * nothing and only adds a 1-second cooldown. The bar shows the remaining charges out of 3.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class EFV extends Item {

    public EFV(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBarVisible(ItemStack itemStack) {
        // The bar is shown only while charges remain.
        return itemStack.get(ModDataComponents.NUM_BULLETS) > 0;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        if (player.getMainHandItem().is(ModItems.EFV)) {
            int numUses = player.getMainHandItem().get(ModDataComponents.NUM_BULLETS.get());
            if (numUses > 0 && !level.isClientSide()) {
                // The box is built around the user, so the user is always among the players moved.
                ArrayList<Player> players = (ArrayList<Player>) player.level().getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(12.5));
                level.playSound(null, player.getOnPos(), ModSounds.EFV.value(), SoundSource.PLAYERS, 1F, 1F);
                // The cast truncates toward zero, so x and z fall between -3000 and 2999. They are
                // picked once, so everyone lands in the same column.
                int x = (int) ((Math.random() * 6000) - 3000);
                int z = (int) ((Math.random() * 6000) - 3000);
                int y = 300;
                // Move nearby players to a random spot, then drop them onto the surface there
                for (Player p : players) {
                    p.teleportTo(x+0.5, y, z+0.5);
                    int y2 = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
                    // Keeps the +0.5 centring from the first teleport and sets the feet one block
                    // above the WORLD_SURFACE height of that column.
                    p.teleportTo(p.getX(), y2+1, p.getZ());
                }
                // Cooldown is 20*30 = 600 ticks, which is 30 seconds. numUses still holds the
                // value before spending, so numUses <= 1 means the charge just used was the last
                // one.
                if (!player.isCreative()) {
                    player.getMainHandItem().set(ModDataComponents.NUM_BULLETS.get(), numUses - 1);
                    player.getCooldowns().addCooldown(player.getMainHandItem(), 20*30);
                    if (numUses <= 1) {
                        player.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(2f), List.of(), List.of(), List.of()));
                    }
                } else {
                    // Creative use leaves the charges untouched and applies only a 20-tick
                    // cooldown.
                    player.getCooldowns().addCooldown(player.getMainHandItem(), 20);
                }
                return InteractionResult.SUCCESS;
            } else if (numUses > 0 && level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void onCraftedPostProcess(ItemStack stack, Level level) {
        // Crafted stacks start in model state 1, the charged look.
        stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(1f), List.of(), List.of(), List.of()));
    }

    @Override
    public int getBarWidth(ItemStack itemStack) {
        // Maps 0–3 charges onto 13 pixels: 3 gives 13, 2 gives 8.67 which rounds to 9, and 1 gives
        // 4.33 which rounds to 4.
        return Mth.clamp((int) Math.round((double) itemStack.getOrDefault(ModDataComponents.NUM_BULLETS.get(),0) / 3 * 13), 0, 13);
    }

    @Override
    public int getBarColor(ItemStack itemStack) {
        return -16711681;
    }
}
