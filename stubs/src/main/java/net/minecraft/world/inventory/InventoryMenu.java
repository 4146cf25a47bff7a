// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: the player's own screen, slots as the game numbers them
// (5-8 armour and the crafting grid left empty).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        SimpleContainer none = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) addSlot(new Slot(none, i, 0, 0));
        for (int i = 0; i < 36; i++) addSlot(new Slot(playerInventory, (i + 9) % 36, 0, 0));
        addSlot(new Slot(playerInventory, Inventory.SLOT_OFFHAND, 0, 0));
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
