/*
 * Saves and loads a ThiefPocketHolder as an attachment by storing the pocket's occupied slots as a
 * list named items.
 */
package com.dorvavio.neokerka.container;

import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;

public class ThiefPocketSerializer implements IAttachmentSerializer<ThiefPocketHolder> {

	@Override
	public ThiefPocketHolder read(IAttachmentHolder iAttachmentHolder, ValueInput valueInput) {
		 // Unpack existing saved data
        ThiefPocketHolder data = new ThiefPocketHolder();
        // listOrEmpty yields an empty list when nothing was saved, so a fresh holder comes back
        // with an empty pocket.
        data.inventory.fromSlots(valueInput.listOrEmpty("items", ItemStackWithSlot.CODEC));

        // Return fresh object built from the saved data
        return data;
    }

    @Override
    public boolean write(ThiefPocketHolder holder, ValueOutput valueOutput) {
        var items = valueOutput.list("items", ItemStackWithSlot.CODEC);
        holder.inventory.storeAsSlots(items);

        // Reports whether any stack was written; an empty pocket returns false.
        return !items.isEmpty();
    }

}
