/*
 * Holds a nine-slot item container and converts it to and from a list of slot-tagged stacks, so it
 * can be saved and loaded on its own. storeAsSlots writes only the occupied slots with their
 * index, and fromSlots puts each stack back at that index.
 */
package com.dorvavio.neokerka.container;

import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ThiefPocket extends SimpleContainer {

    public ThiefPocket() {
        super(9);
    }

    public void fromSlots(ValueInput.TypedInputList<ItemStackWithSlot> input) {
        // Clearing first means any slot missing from the saved list ends up empty instead of
        // keeping its old item.
        this.clearContent();

        for (ItemStackWithSlot itemstackwithslot : input) {
            // Entries whose slot index falls outside 0 to 8 are skipped rather than written.
            if (itemstackwithslot.isValidInContainer(this.getContainerSize())) {
                this.setItem(itemstackwithslot.slot(), itemstackwithslot.stack());
            }
        }
    }

    /**
     * A way to serialise this container alone.
     */
    public void storeAsSlots(ValueOutput.TypedOutputList<ItemStackWithSlot> list) {
        for (int i = 0; i < this.getContainerSize(); i++) {
            ItemStack itemstack = this.getItem(i);
            if (!itemstack.isEmpty()) {
                list.add(new ItemStackWithSlot(i, itemstack));
            }
        }

    }
}
