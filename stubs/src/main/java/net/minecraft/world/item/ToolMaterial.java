// Stand-in for Minecraft's net.minecraft.world.item.ToolMaterial.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
                           int enchantmentValue, TagKey<Item> repairItems) {
    public static final ToolMaterial WOOD = new ToolMaterial(blockTag("incorrect_for_wooden_tool"), 59, 2.0F, 0.0F, 15, itemTag("wooden_tool_materials"));
    public static final ToolMaterial STONE = new ToolMaterial(blockTag("incorrect_for_stone_tool"), 131, 4.0F, 1.0F, 5, itemTag("stone_tool_materials"));
    public static final ToolMaterial IRON = new ToolMaterial(blockTag("incorrect_for_iron_tool"), 250, 6.0F, 2.0F, 14, itemTag("iron_tool_materials"));
    public static final ToolMaterial DIAMOND = new ToolMaterial(blockTag("incorrect_for_diamond_tool"), 1561, 8.0F, 3.0F, 10, itemTag("diamond_tool_materials"));
    public static final ToolMaterial GOLD = new ToolMaterial(blockTag("incorrect_for_gold_tool"), 32, 12.0F, 0.0F, 22, itemTag("gold_tool_materials"));
    public static final ToolMaterial NETHERITE = new ToolMaterial(blockTag("incorrect_for_netherite_tool"), 2031, 9.0F, 4.0F, 15, itemTag("netherite_tool_materials"));

    private static TagKey<Block> blockTag(String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path));
    }

    private static TagKey<Item> itemTag(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(path));
    }

    private Item.Properties applyCommonProperties(Item.Properties properties) {
        return properties.durability(durability);
    }

    /** A tool: mines and drops the blocks of its tag at its speed, except those too hard for it. */
    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable, float attackDamage, float attackSpeed) {
        return applyCommonProperties(properties)
                .component(DataComponents.TOOL, new Tool(List.of(
                        Tool.Rule.deniesDrops(new HolderSet.Named<>(incorrectBlocksForDrops)),
                        Tool.Rule.minesAndDrops(new HolderSet.Named<>(mineable), speed)), 1.0F, 1, true))
                .component(DataComponents.WEAPON, new Weapon(2));
    }

    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        return applyCommonProperties(properties)
                .component(DataComponents.TOOL, new Tool(List.of(
                        Tool.Rule.overrideSpeed(new HolderSet.Named<>(blockTag("sword_efficient")), 1.5F)), 1.0F, 2, false))
                .component(DataComponents.WEAPON, new Weapon(1));
    }
}
