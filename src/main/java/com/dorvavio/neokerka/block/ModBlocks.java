/*
 * Declares the blocks of the "neokerka" namespace as deferred registry entries and pairs each
 * block with an inventory item of the same name. Each static field passes registerBlock a name and
 * a factory that turns the entry's ResourceLocation into a configured block. registerBlock queues
 * the block in BLOCKS and a BlockItem in ModItems.ITEMS. The factories run only after register has
 * attached BLOCKS to the mod event bus and the registry event fires, not while the class
 * initializes. Static fields initialize top to bottom, so BLOCKS must come first, and a block that
 * reads another block through get() must come after that block.
 */
package com.dorvavio.neokerka.block;

import com.dorvavio.neokerka.block.custom.Antenna;
import com.dorvavio.neokerka.block.custom.Borshevik;
import com.dorvavio.neokerka.block.custom.Chertopoloh;
import com.dorvavio.neokerka.block.custom.EvilCore;
import com.dorvavio.neokerka.block.custom.GeneratorBroken;
import com.dorvavio.neokerka.block.custom.GoodCore;
import com.dorvavio.neokerka.block.custom.MetalLadder;
import com.dorvavio.neokerka.block.custom.MetalRubble;
import com.dorvavio.neokerka.block.custom.MetalSupport;
import com.dorvavio.neokerka.block.custom.OldGrate;
import com.dorvavio.neokerka.block.custom.Penoplast;
import com.dorvavio.neokerka.block.custom.Radiator;
import com.dorvavio.neokerka.block.custom.RazorWire;
import com.dorvavio.neokerka.block.custom.SlateFence;
import com.dorvavio.neokerka.block.custom.SlateFenceWall;
import com.dorvavio.neokerka.block.custom.SlateFloor;
import com.dorvavio.neokerka.block.custom.SlateRoof;
import com.dorvavio.neokerka.block.custom.TabakBush;
import com.dorvavio.neokerka.block.custom.TabakStomp;
import com.dorvavio.neokerka.block.custom.ThinPipe;
import com.dorvavio.neokerka.item.ModItems;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Other code reaches a block through these public DeferredBlock handles. Calling get() on any of
 * them before registration has run fails, because the block object has not been built yet.
 */
public class ModBlocks {
    /**
     * This must stay above every block field. Static initializers run in source order, and each
     * registerBlock call below adds to this register. If it were declared lower, it would still be
     * null when the first field calls register. The string is the namespace of every block id, so
     * "metal_support" becomes neokerka:metal_support.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("neokerka");

    //metal a
    public static final DeferredBlock<MetalSupport> METAL_SUPPORT = registerBlock("metal_support",

            registryName -> new MetalSupport(
                    BlockBehaviour.Properties.of().
                            setId(ResourceKey.create(Registries.BLOCK, registryName)).
                            destroyTime(4f)
                            .requiresCorrectToolForDrops()
                            .strength(4f)
                            .explosionResistance(10f)
                            .sound(SoundType.IRON)
                            .noOcclusion()));

    /**
     * Uses the same settings as the metal support. strength(4f) sets both break time and blast
     * resistance to 4, then explosionResistance(10f) raises only the resistance to 10. If those
     * two calls were swapped, resistance would end at 4, because strength overwrites both values.
     * The earlier destroyTime(4f) is overwritten by strength with the same 4.
     */
    public static final DeferredBlock<Antenna> ANTENNA = registerBlock("antenna",
            registryName -> new Antenna(
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, registryName))
                            .destroyTime(4f)
                            .requiresCorrectToolForDrops()
                            .strength(4f)
                            .explosionResistance(10f)
                            .sound(SoundType.IRON)
                            .noOcclusion()));

    /**
     * Break time is 45 and blast resistance is 999, against 4 and 10 for the metal blocks above.
     * requiresCorrectToolForDrops means the block drops nothing when broken without the proper
     * tool.
     */
    public static final DeferredBlock<EvilCore> EVIL_CORE = registerBlock("evil_core",
            registryName -> new EvilCore(
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, registryName))
                            .requiresCorrectToolForDrops()
                            .strength(45f)
                            .explosionResistance(999f)
                            .sound(SoundType.IRON)
                            .noOcclusion()));

    /**
     * Uses exactly the same property set as EVIL_CORE, so any difference between the two cores
     * comes from their block classes.
     */
    public static final DeferredBlock<GoodCore> GOOD_CORE = registerBlock("good_core",
            registryName -> new GoodCore(
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, registryName))
                            .requiresCorrectToolForDrops()
                            .strength(45f)
                            .explosionResistance(999f)
                            .sound(SoundType.IRON)
                            .noOcclusion()));


    /**
     * The field is typed as DoublePlantBlock while the factory builds a Borshevik, so callers see
     * only the DoublePlantBlock API. This compiles only because Borshevik is a DoublePlantBlock.
     * With no strength or destroyTime call, break time stays at the Properties default.
     * noCollission lets entities walk through the plant.
     */
    public static final DeferredBlock<DoublePlantBlock> BORSHEVIK = registerBlock("borshevik",
            registryName -> new Borshevik(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .explosionResistance(0.1f)
                    .sound(SoundType.GRASS)
                    .noOcclusion()
                    .noCollission()
                    .mapColor(DyeColor.YELLOW)));

    // oi добыча а
    public static final DeferredBlock<Block> CHERTITRA_ORE = registerBlock("chertitra_ore",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(2f)
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .explosionResistance(5f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.RED)));

    /**
     * Perlite and its two colored variants share break time 35 and resistance 999. They differ
     * only in mapColor, which picks the color the block shows on maps.
     */
    public static final DeferredBlock<Block> PERLITE = registerBlock("perlite",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(35f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.WHITE)));

    /**
     * Has the same stats as PERLITE; only the map color changes to yellow.
     */
    public static final DeferredBlock<Block> PERLITE_YELLOW = registerBlock("perlite_yellow",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(35f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.YELLOW)));

    /**
     * Has the same stats as PERLITE; only the map color changes to green.
     */
    public static final DeferredBlock<Block> PERLITE_GREEN = registerBlock("perlite_green",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(35f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GREEN)));


    /**
     * Base block for the slab and stairs below. All three share break time 3 and resistance 999,
     * so the variants mine and resist blasts alike.
     */
    public static final DeferredBlock<Block> SMOKY_TILES = registerBlock("smoky_tiles",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GRAY)));

    /**
     * SlabBlock provides the half-height and double-slab placement states, and its properties copy
     * SMOKY_TILES exactly.
     */
    public static final DeferredBlock<SlabBlock> SMOKY_TILES_SLAB = registerBlock("smoky_tiles_slab",
            registryName -> new SlabBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GRAY)));

    /**
     * StairBlock needs the default state of the block it copies. SMOKY_TILES.get() works here only
     * because it sits inside the factory, which runs during registration after SMOKY_TILES has
     * been created. Its position above this field keeps it earlier in the register. Calling get()
     * directly in the field initializer would fail, because nothing is registered at that point.
     */
    public static final DeferredBlock<StairBlock> SMOKY_TILES_STAIRS = registerBlock("smoky_tiles_stairs",
            registryName -> new StairBlock(SMOKY_TILES.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(999f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GRAY)));


    /**
     * Resistance here is 4, not the 999 of the smoky tiles, so explosions can break this set. The
     * slab and stairs below copy these numbers.
     */
    public static final DeferredBlock<Block> RUSTY_METAL = registerBlock("rusty_metal",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(4f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GRAY)));

    /**
     * Mirrors RUSTY_METAL: break time 3, resistance 4, gray map color.
     */
    public static final DeferredBlock<SlabBlock> RUSTY_METAL_SLAB = registerBlock("rusty_metal_slab",
            registryName -> new SlabBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(4f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.GRAY)));

    /**
     * Like the smoky stairs, this reads RUSTY_METAL from inside the factory, so RUSTY_METAL must
     * stay registered ahead of it.
     */
    public static final DeferredBlock<StairBlock> RUSTY_METAL_STAIRS = registerBlock("rusty_metal_stairs",
            registryName -> new StairBlock(RUSTY_METAL.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .setId(ResourceKey.create(Registries.BLOCK, registryName))
                            .destroyTime(3f)
                            .requiresCorrectToolForDrops()
                            .strength(3f)
                            .explosionResistance(4f)
                            .sound(SoundType.STONE)
                            .mapColor(DyeColor.GRAY)));

    /**
     * noOcclusion marks the block as not hiding the faces of its neighbours, so blocks behind the
     * ladder still render. The other noOcclusion entries in this class rely on the same effect.
     */
    public static final DeferredBlock<MetalLadder> METAL_LADDER = registerBlock("metal_ladder",
            registryName -> new MetalLadder(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .noOcclusion()
                    .mapColor(DyeColor.BROWN)));

    /**
     * Plain block: strength(4f) gives break time 4, and the following call sets resistance to 5.
     */
    public static final DeferredBlock<Block> VORKUTA_STEEL = registerBlock("vorkuta_steel",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(4f)
                    .requiresCorrectToolForDrops()
                    .strength(4f)
                    .explosionResistance(5f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.GRAY)));


    // 01 декор
    public static final DeferredBlock<IronBarsBlock> CHAINLINK = registerBlock("chainlink",
            registryName -> new IronBarsBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(5f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.GRAY)));

    /**
     * Uses the same IronBarsBlock class and stats as CHAINLINK, plus pushReaction DESTROY, so a
     * piston breaks the pole instead of moving it.
     */
    public static final DeferredBlock<IronBarsBlock> CHAINLINK_POLE = registerBlock("chainlink_pole",
            registryName -> new IronBarsBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
                    .pushReaction(PushReaction.DESTROY)
                    .strength(3f)
                    .explosionResistance(5f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.GRAY)));


    /**
     * noCollission lets entities enter the wire's space instead of being stopped at its edge. The
     * DESTROY push reaction makes a piston break it rather than push it.
     */
    public static final DeferredBlock<RazorWire> RAZOR_WIRE = registerBlock("razor_wire",
            registryName -> new RazorWire(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .noCollission()
                    .noOcclusion()
                    .requiresCorrectToolForDrops()
                    .pushReaction(PushReaction.DESTROY)
                    .strength(4f)
                    .explosionResistance(5f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.GRAY)));

    /**
     * The six integers after the properties go to the SlateFence constructor, here 7, 0, 0, 9, 16,
     * 16. The slate roof, floor and fence wall use the same property set with their own numbers.
     */
    public static final DeferredBlock<SlateFence> SLATE_FENCE = registerBlock("slate_fence",
            registryName -> new SlateFence(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.BASALT)
                    .mapColor(DyeColor.BROWN),
                    7, 0, 0, 9, 16, 16));

    /**
     * Same slate properties as the fence, with 0, 0, 0, 16, 16, 16 passed to SlateRoof.
     */
    public static final DeferredBlock<SlateRoof> SLATE_ROOF = registerBlock("slate_roof",
            registryName -> new SlateRoof(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.BASALT)
                    .mapColor(DyeColor.BROWN),
                    0, 0, 0, 16, 16, 16));

    /**
     * Same slate properties again. SlateFloor receives 0, 0, 0, 16, 2, 16, the smallest fifth
     * value among the slate blocks.
     */
    public static final DeferredBlock<SlateFloor> SLATE_FLOOR = registerBlock("slate_floor",
            registryName -> new SlateFloor(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.BASALT)
                    .mapColor(DyeColor.BROWN),
                    0, 0, 0, 16, 2, 16));

    /**
     * The four tube fields build ThinPipe with the same numbers 4, 4, 4, 12, 12, 12 and the same
     * stats. They differ only in registry name and map color: blue for the plain pair, brown for
     * the rusted pair.
     */
    public static final DeferredBlock<ThinPipe> THIN_TUBE = registerBlock("tubethin",
            registryName -> new ThinPipe(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.BLUE),
                    4, 4, 4, 12, 12, 12));

    /**
     * Same ThinPipe construction as THIN_TUBE under its own name.
     */
    public static final DeferredBlock<ThinPipe> THIN_TUBE_SEGMENTED = registerBlock("tubethin_segmented",
            registryName -> new ThinPipe(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.BLUE),
                    4, 4, 4, 12, 12, 12));


    /**
     * Rusted variant: same ThinPipe numbers, but a brown map color.
     */
    public static final DeferredBlock<ThinPipe> THIN_TUBE_RUSTED = registerBlock("tubethin_rusted",
            registryName -> new ThinPipe(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.BROWN),
                    4, 4, 4, 12, 12, 12));


    /**
     * Same as THIN_TUBE_RUSTED under its own name.
     */
    public static final DeferredBlock<ThinPipe> THIN_TUBE_RUSTED_SEGMENTED = registerBlock("tubethin_rusted_segmented",
            registryName -> new ThinPipe(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.BROWN),
                    4, 4, 4, 12, 12, 12));

    /**
     * OldGrate receives 0, 9, 0, 16, 16, 16 with break time 2 and resistance 3.
     */
    public static final DeferredBlock<OldGrate> OLD_GRATE = registerBlock("old_grate",
            registryName -> new OldGrate(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.PURPLE)
                    .noOcclusion(),
                    0, 9, 0, 16, 16, 16));

    /**
     * MetalRubble receives 0, 0, 0, 16, 16, 16 and the same break time and resistance as the old
     * grate.
     */
    public static final DeferredBlock<MetalRubble> METAL_RUBBLE = registerBlock("metal_rubble",
            registryName -> new MetalRubble(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.BROWN)
                    .noOcclusion(),
                    0, 0, 0, 16,16,16));


    /**
     * GeneratorBroken receives 0, 0, 4, 16, 11, 12, with break time and resistance both 3 and an
     * orange map color.
     */
    public static final DeferredBlock<GeneratorBroken> GENERATOR_BROKEN = registerBlock("generator_broken",
            registryName -> new GeneratorBroken(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.ORANGE),
                    0, 0, 4, 16, 11, 12));


    /**
     * Radiator uses the tube stats, break time 3 and resistance 3, with 0, 0, 0, 16, 16, 16.
     */
    public static final DeferredBlock<Radiator> RADIATOR = registerBlock("radiator",
            registryName -> new Radiator(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.IRON)
                    .mapColor(DyeColor.GRAY)
                    .noOcclusion(),
                    0, 0, 0, 16, 16, 16));

    /**
     * Same slate properties as SLATE_FENCE, with 0, 0, 0, 16, 16, 16 passed to SlateFenceWall.
     */
    public static final DeferredBlock<SlateFenceWall> SLATE_FENCE_WALL = registerBlock("slate_fence_wall",
            registryName -> new SlateFenceWall(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .noOcclusion()
                    .explosionResistance(3f)
                    .sound(SoundType.BASALT)
                    .mapColor(DyeColor.BROWN),
                    0, 0, 0, 16, 16, 16));

    // b добыча
    public static final DeferredBlock<Block> DEEPSLATE_CHERTITRA_ORE = registerBlock("deepslate_chertitra_ore",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(3f)
                    .requiresCorrectToolForDrops()
                    .strength(3f)
                    .explosionResistance(5f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.RED)));

    /**
     * There is no requiresCorrectToolForDrops here, so penoplast is not gated on a proper tool for
     * its drops. Break time and resistance are both 2.
     */
    public static final DeferredBlock<Penoplast> PENOPLAST = registerBlock("penoplast",
            registryName -> new Penoplast(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .strength(2f)
                    .explosionResistance(2f)
                    .sound(SoundType.HONEY_BLOCK)
                    .mapColor(DyeColor.YELLOW)));

    /**
     * Same break time 2 and resistance 5 as CHERTITRA_ORE; only the id differs.
     */
    public static final DeferredBlock<Block> ZUKER_ORE = registerBlock("zuker_ore",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(2f)
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .explosionResistance(5f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.RED)));

    /**
     * Reuses the ore's values: break time 2, resistance 5, red map color.
     */
    public static final DeferredBlock<Block> CHERTITRA_ORE_BLOCK = registerBlock("chertitra_ore_block",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(2f)
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .explosionResistance(5f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.RED)));

    /**
     * Same values as CHERTITRA_ORE_BLOCK under a separate id.
     */
    public static final DeferredBlock<Block> PACKED_CHERTITRA_ORE_BLOCK = registerBlock("packed_chertitra_ore_block",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .destroyTime(2f)
                    .requiresCorrectToolForDrops()
                    .strength(2f)
                    .explosionResistance(5f)
                    .sound(SoundType.STONE)
                    .mapColor(DyeColor.RED)));

    /**
     * The field exposes a BushBlock although a TabakBush is built. Resistance 0 and no strength
     * call leave both break time and blast resistance at zero.
     */
    public static final DeferredBlock<BushBlock> TABAK_BUSH = registerBlock("tabak_bush",
            registryName -> new TabakBush(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .explosionResistance(0f)
                    .sound(SoundType.GRASS)
                    .noOcclusion()
                    .noCollission()
                    .mapColor(DyeColor.GREEN)));

    /**
     * The field is typed only as Block, so callers get no TabakStomp-specific API without a cast.
     */
    public static final DeferredBlock<Block> TABAK_STOMP = registerBlock("tabak_stomp",
            registryName -> new TabakStomp(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .explosionResistance(0f)
                    .sound(SoundType.GRASS)
                    .noOcclusion()
                    .noCollission()
                    .mapColor(DyeColor.GREEN)));

    /**
     * noLootTable gives this plant no drop table, so breaking it yields no items whatever tool is
     * used.
     */
    public static final DeferredBlock<Chertopoloh> CHERTOPOLOH = registerBlock("chertopoloh",

            registryName -> new Chertopoloh(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .explosionResistance(0f)
                    .sound(SoundType.GRASS)
                    .noOcclusion()
                    .noCollission()
                    .requiresCorrectToolForDrops()
                    .noLootTable()
                    .mapColor(DyeColor.ORANGE)));

    /**
     * Plain Block with grass sound and no collision, so entities pass through it. With no strength
     * call, its break time stays at the default.
     */
    public static final DeferredBlock<Block> SKULL_EMOJI = registerBlock("skull_emoji",
            registryName -> new Block(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, registryName))
                    .explosionResistance(0.1f)
                    .sound(SoundType.GRASS)
                    .noOcclusion()
                    .noCollission()
                    .mapColor(DyeColor.WHITE)));




    /**
     * Queues the block and its item under one name and returns the block handle that each field
     * stores. The register rejects a name that is already used, so every field needs its own
     * string. For example, registerBlock("radiator", f) queues neokerka:radiator as a block built
     * by f, plus a BlockItem with the path "radiator".
     */
    public static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<ResourceLocation, T> blockFactory) {
        // The factory receives the entry's ResourceLocation, and every factory above feeds it into
        // setId. That way the block's properties carry its own registry key.
        DeferredBlock<T> toReturn = BLOCKS.register(name, blockFactory);
        // Passes the DeferredBlock handle itself as the Supplier, so the item reads the block only
        // when the item is built.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Takes a Supplier instead of a block because the block does not exist when this runs during
     * class initialization. block.get() sits inside the item factory, which runs during item
     * registration, after the block registry is filled.
     */
    public static <T extends Block> void registerBlockItem(String name, Supplier<T> block) {
        // The item properties get an ITEM registry key built from the item's own location,
        // matching how the block factories set their BLOCK keys.
        ModItems.ITEMS.register(name,
                registryName -> new BlockItem(block.get(), new Item.Properties().
                setId(ResourceKey.create(Registries.ITEM, registryName))));
    }

    /**
     * Call this once during mod construction, with the mod event bus. Until then, none of the
     * factories above run and every get() fails. Only BLOCKS is attached here; the items queued by
     * registerBlockItem belong to ModItems.ITEMS.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
