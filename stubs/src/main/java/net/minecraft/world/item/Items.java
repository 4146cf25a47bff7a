// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, plus a block item for each vanilla block.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = registerItem("air", Item::new, new Item.Properties());
    public static final Item STONE_SWORD = registerItem("stone_sword", Item::new, new Item.Properties().sword(ToolMaterial.STONE, 3.0F, -2.4F));
    public static final Item STONE_PICKAXE = registerItem("stone_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.STONE, 1.0F, -2.8F));
    public static final Item IRON_PICKAXE = registerItem("iron_pickaxe", Item::new, new Item.Properties().pickaxe(ToolMaterial.IRON, 1.0F, -2.8F));
    public static final Item SHIELD = registerItem("shield", Item::new, new Item.Properties().durability(336));
    public static final Item IRON_INGOT = registerItem("iron_ingot", Item::new, new Item.Properties());
    public static final Item REDSTONE = registerItem("redstone", Item::new, new Item.Properties());

    static {
        // The game has an item for nearly every block, under the block's id.
        Block air = Blocks.AIR;
        List<Block> vanillaBlocks = BuiltInRegistries.BLOCK.stream()
                .filter(block -> BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals(ResourceLocation.DEFAULT_NAMESPACE))
                .toList();
        for (Block block : vanillaBlocks) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (block != air && !BuiltInRegistries.ITEM.containsKey(id)) {
                registerItem(id.getPath(), properties -> new BlockItem(block, properties), new Item.Properties());
            }
        }
        Item.BY_BLOCK.put(air, AIR);
    }

    private static <T extends Item> T registerItem(String name, Function<Item.Properties, T> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
