// Stand-in for Minecraft's net.minecraft.world.item.ToolMaterial.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Lacks the game's attack bonus, enchantability and repair-item fields.
 */
public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed) {
    public static final ToolMaterial STONE = new ToolMaterial(tag("incorrect_for_stone_tool"), 131, 4.0F);
    public static final ToolMaterial IRON = new ToolMaterial(tag("incorrect_for_iron_tool"), 250, 6.0F);

    private static TagKey<Block> tag(String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path));
    }
}
