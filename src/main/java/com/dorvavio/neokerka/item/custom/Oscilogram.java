/*
 * An item that stays in the crafting grid after crafting, because its remainder is a copy of
 * itself.
 */
package com.dorvavio.neokerka.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Oscilogram extends Item {

    public Oscilogram(Properties properties) {
        super(properties);
    }

    public ItemStack getCraftingRemainder(ItemStack itemStack) {
        return itemStack.copy();
    }
}
