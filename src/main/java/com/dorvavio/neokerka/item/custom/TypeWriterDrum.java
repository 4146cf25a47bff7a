/*
 * An ammo drum for the typewriter gun. Its durability bar always shows its NUM_BULLETS count, and
 * clicking it onto a typewriter in a slot swaps the two counts.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TypeWriterDrum extends Item {

    public TypeWriterDrum(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBarVisible(ItemStack pStack) {
        return true;
    }

    @Override
    public int getBarWidth(ItemStack pStack) {
        // Maps a count of up to 71 onto the 13-step bar: 35 gives round(35 / 71 * 13) =
        // round(6.41) = 6, a missing count gives 0, and higher counts clamp at 13.
        return Mth.clamp((int) Math.round(
        (((double)pStack.getOrDefault(ModDataComponents.NUM_BULLETS.get(), 0)) / 71.0) * 13
        ), 0 , 13);
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        // Only a primary click with the drum carried over a typewriter slot swaps the counts;
        // returning true consumes the click so the stacks are not also moved.
        if (action.equals(ClickAction.PRIMARY) && slot.getItem().is(ModItems.VORKUTA_TYPEWRITER)) {
            final int tmp = stack.get(ModDataComponents.NUM_BULLETS.get());
            stack.set(ModDataComponents.NUM_BULLETS.get(), slot.getItem().get(ModDataComponents.NUM_BULLETS.get()));
            slot.getItem().set(ModDataComponents.NUM_BULLETS.get(), tmp);
            return true;
        }

        return false;
    }

    @Override
    public int getBarColor(ItemStack pStack) {
        return -16776961;
    }
}
