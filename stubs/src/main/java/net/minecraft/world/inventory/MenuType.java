// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = register("generic_9x1", 1);

    private final int rows;

    private MenuType(int rows) {
        this.rows = rows;
    }

    /** Rows of a generic chest menu of this type. */
    public int rows() {
        return rows;
    }

    private static MenuType<ChestMenu> register(String name, int rows) {
        return Registry.register(BuiltInRegistries.MENU, name, new MenuType<>(rows));
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.MENU.getKey(this));
    }
}
