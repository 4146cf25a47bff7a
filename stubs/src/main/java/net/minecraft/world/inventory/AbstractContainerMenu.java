// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }


    public abstract boolean stillValid(Player player);

    public void removed(Player player) {
    }

    /**
     * A plain pickup click: the carried stack is offered to its item's overrideStackedOnOther first, as the
     * game does; otherwise carried and slot contents swap or merge.
     */
    public void clicked(int slotIndex, ClickAction action, Player player) {
        Slot slot = getSlot(slotIndex);
        ItemStack inSlot = slot.getItem();
        ItemStack carriedStack = getCarried();
        if (!carriedStack.isEmpty() && carriedStack.overrideStackedOnOther(slot, action, player)) {
            return;
        }
        if (carriedStack.isEmpty()) {
            setCarried(inSlot);
            slot.set(ItemStack.EMPTY);
        } else if (inSlot.isEmpty()) {
            int move = action == ClickAction.PRIMARY ? carriedStack.getCount() : 1;
            slot.set(carriedStack.split(move));
        } else if (ItemStack.isSameItemSameComponents(inSlot, carriedStack)) {
            int move = Math.min(carriedStack.getCount(), slot.getMaxStackSize(inSlot) - inSlot.getCount());
            inSlot.grow(move);
            carriedStack.shrink(move);
            slot.setChanged();
        } else {
            slot.set(carriedStack);
            setCarried(inSlot);
        }
    }
}
