// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and the flat world use, with the game's values.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", Properties.of().replaceable().noCollission().air());
    public static final Block STONE = register("stone", Properties.of().strength(1.5F, 6.0F));
    /**
     * A plain block here, so it neither spreads nor turns to dirt as Minecraft's grass does.
     */
    public static final Block GRASS_BLOCK = register("grass_block", Properties.of().strength(0.6F).sound(SoundType.GRASS));
    public static final Block DIRT = register("dirt", Properties.of().strength(0.5F).sound(SoundType.GRAVEL));
    public static final Block COBBLESTONE = register("cobblestone", Properties.of().strength(2.0F, 6.0F));
    public static final Block BEDROCK = register("bedrock", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p),
            Properties.of().replaceable().noCollission().strength(100.0F));
    public static final Block BASALT = register("basalt", Properties.of().strength(1.25F, 4.2F).sound(SoundType.BASALT));
    public static final Block GLASS = register("glass", Properties.of().strength(0.3F).noOcclusion());
    /**
     * A plain block here, where Minecraft's torch is a TorchBlock that needs support below and
     * gives off flame particles.
     */
    public static final Block TORCH = register("torch", Properties.of().noCollission().strength(0.0F).lightLevel(state -> 14));
    public static final Block END_STONE = register("end_stone", Properties.of().strength(3.0F, 9.0F));

    private static Block register(String name, Properties properties) {
        return register(name, Block::new, properties);
    }

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
