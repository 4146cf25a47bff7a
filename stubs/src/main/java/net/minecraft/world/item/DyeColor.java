// Stand-in for Minecraft's net.minecraft.world.item.DyeColor.
package net.minecraft.world.item;

import net.minecraft.world.level.material.MapColor;

public enum DyeColor {
    WHITE(0, "white", 16383998, MapColor.SNOW),
    ORANGE(1, "orange", 16351261, MapColor.COLOR_ORANGE),
    MAGENTA(2, "magenta", 13061821, MapColor.COLOR_MAGENTA),
    LIGHT_BLUE(3, "light_blue", 3847130, MapColor.COLOR_LIGHT_BLUE),
    YELLOW(4, "yellow", 16701501, MapColor.COLOR_YELLOW),
    LIME(5, "lime", 8439583, MapColor.COLOR_LIGHT_GREEN),
    PINK(6, "pink", 15961002, MapColor.COLOR_PINK),
    GRAY(7, "gray", 4673362, MapColor.COLOR_GRAY),
    LIGHT_GRAY(8, "light_gray", 10329495, MapColor.COLOR_LIGHT_GRAY),
    CYAN(9, "cyan", 1481884, MapColor.COLOR_CYAN),
    PURPLE(10, "purple", 8991416, MapColor.COLOR_PURPLE),
    BLUE(11, "blue", 3949738, MapColor.COLOR_BLUE),
    BROWN(12, "brown", 8606770, MapColor.COLOR_BROWN),
    GREEN(13, "green", 6192150, MapColor.COLOR_GREEN),
    RED(14, "red", 11546150, MapColor.COLOR_RED),
    BLACK(15, "black", 1908001, MapColor.COLOR_BLACK);

    private final int id;
    private final String name;
    private final int textureDiffuseColor;
    private final MapColor mapColor;

    DyeColor(int id, String name, int textureDiffuseColor, MapColor mapColor) {
        this.id = id;
        this.name = name;
        this.textureDiffuseColor = 0xFF000000 | textureDiffuseColor;
        this.mapColor = mapColor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSerializedName() {
        return name;
    }


    public MapColor getMapColor() {
        return mapColor;
    }

    @Override
    public String toString() {
        return name;
    }
}
