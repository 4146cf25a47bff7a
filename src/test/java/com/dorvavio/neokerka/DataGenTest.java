/*
 * Checks the mod's generated data and how the running game uses it. One test runs data generation
 * into a temporary directory, then counts and inspects the JSON it writes: loot tables, tags,
 * advancements, worldgen features, biome modifiers, sounds and particles. The other tests build a
 * TestGame and query its live registries for biome features and spawns, the Dorvavio spawn rules,
 * and the tool_tag loot condition. The static helpers below read a JSON file and step into the
 * first pool's entry list, which the assertions use.
 */
package com.dorvavio.neokerka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.datagen.ModBlockLootSubProvider.ToolTagCondition;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {

    @Test
    void dataGenerationWritesTheModsData(@TempDir Path out) throws IOException {
        TestGame game = new TestGame();
        // The generator run must return 76.
        assertEquals(76, net.minecraft.data.Main.run(out));
        Path data = out.resolve("data/neokerka");
        // count walks subdirectories too, so 40 is every block loot table file under that folder.
        assertEquals(40, count(data.resolve("loot_table/blocks")));
        assertEquals("neokerka:chainlink", entry(json(data, "loot_table/blocks/chainlink.json"), 0).get("name").getAsString());
        assertEquals(4, pool(json(data, "loot_table/blocks/tabak_stomp.json")).getAsJsonArray("entries").size());
        // Entry 3 of the borshevik table drops only for the state num 4, half upper. The
        // properties are compared as JSON text, so key order matters.
        assertEquals("{\"num\":\"4\",\"half\":\"upper\"}", entry(json(data, "loot_table/blocks/borshevik.json"), 3)
                .getAsJsonArray("conditions").get(0).getAsJsonObject().get("properties").toString());
        // A substring check on the serialised table, looking for a count range of 2 to 4 in
        // zuker_ore's drops.
        assertTrue(json(data, "loot_table/blocks/zuker_ore.json").toString().contains("\"min\":2.0,\"max\":4.0"));
        // A table with no pools key drops nothing when the antenna is broken.
        assertFalse(json(data, "loot_table/blocks/antenna.json").has("pools"));
        // The reward table for the chertitra advancement gives an oscilogram, which GameEventsTest
        // sees arrive in the inventory.
        assertEquals("neokerka:oscilogram", entry(json(data, "loot_table/advancements/chertitra.json"), 0).get("name").getAsString());
        assertEquals(4, pool(json(data, "loot_table/chests/blockpost.json")).getAsJsonArray("entries").size());
        assertEquals(6, count(out.resolve("data/minecraft/tags/block")));
        // The biome tag must list the overworld and nether tags as tag references, in that order.
        assertEquals("[\"#minecraft:is_overworld\",\"#minecraft:is_nether\"]",
                json(data, "tags/worldgen/biome/borshevik_biome_tag.json").get("values").toString());
        assertEquals(2, count(data.resolve("advancement")));
        assertEquals(6, count(data.resolve("worldgen/configured_feature")));
        assertEquals(6, count(data.resolve("worldgen/placed_feature")));
        assertEquals(7, count(data.resolve("neoforge/biome_modifier")));
        JsonObject sounds = json(out.resolve("assets/neokerka"), "sounds.json");
        // Twenty sound events, and every one must carry a subtitle.
        assertEquals(20, sounds.size());
        assertTrue(sounds.entrySet().stream().allMatch(e -> e.getValue().getAsJsonObject().has("subtitle")));
        assertEquals(5, count(out.resolve("assets/neokerka/particles")));

        // Besides the files, the running game itself must know the snus advancement and treat the
        // metal ladder as climbable.
        assertNotNull(game.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("neokerka", "snus_advancement")));
        assertTrue(ModBlocks.METAL_LADDER.get().defaultBlockState().is(BlockTags.CLIMBABLE));
    }

    @Test
    void biomeModifiersAddTheirFeaturesAndSpawnsToTheirBiomes() {
        TestGame game = new TestGame();
        Biome plains = biome(game, "plains"), nether = biome(game, "nether_wastes"), end = biome(game, "the_end");
        // Feature ids are compared by path only, and the namespace is dropped by the features
        // helper.
        assertEquals(Set.of("plant_tabak_placed", "plant_borsh_placed_overworld"), features(plains, GenerationStep.Decoration.VEGETAL_DECORATION));
        assertEquals(Set.of("overworld_chertitra_ore_placed"), features(plains, GenerationStep.Decoration.UNDERGROUND_ORES));
        assertEquals(Set.of("plant_chertopoloh_placed", "plant_borsh_placed_nether"), features(nether, GenerationStep.Decoration.VEGETAL_DECORATION));
        assertEquals(Set.of("nether_zuker_ore_placed"), features(nether, GenerationStep.Decoration.UNDERGROUND_ORES));
        // Weighted wraps SpawnerData(type, min 2, max 6) with weight 70. It must be the only
        // monster entry in nether wastes, while plains gets none.
        assertEquals(List.of(new Weighted<>(new MobSpawnSettings.SpawnerData(ModEntityTypes.DORVAVIO_ENTITY.get(), 2, 6), 70)),
                nether.getMobSettings().getMobs(MobCategory.MONSTER).unwrap());
        assertTrue(plains.getMobSettings().getMobs(MobCategory.MONSTER).unwrap().isEmpty());
        // The end must have no features in any decoration step and no monster spawns.
        assertTrue(end.getGenerationSettings().features().stream().allMatch(set -> set.contents().isEmpty()));
        assertTrue(end.getMobSettings().getMobs(MobCategory.MONSTER).unwrap().isEmpty());
    }

    @Test
    void dorvavioSpawnsOnTheGroundByItsRules() {
        TestGame game = new TestGame();
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(ModEntityTypes.DORVAVIO_ENTITY.get()));
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.getHeightmapType(ModEntityTypes.DORVAVIO_ENTITY.get()));
        // The same ground rules must accept 5, 64, 5 and refuse 5, 80, 5.
        assertTrue(spawnable(game, new BlockPos(5, 64, 5)));
        assertFalse(spawnable(game, new BlockPos(5, 80, 5)));
    }

    @Test
    void toolTagConditionHoldsForToolsInItsTagAndRoundTrips() {
        TestGame game = new TestGame();
        // The condition is parsed from this JSON through the registered type's codec. An iron
        // pickaxe passes, while a sword, an empty stack and a context with no tool fail. Encoding
        // must give back identical JSON.
        JsonObject json = JsonParser.parseString("{\"tag\":\"minecraft:pickaxes\"}").getAsJsonObject();
        // The registered type holds a MapCodec, and codec() turns it into a plain Codec that can
        // parse a whole JSON object.
        LootItemCondition condition = BuiltInRegistries.LOOT_CONDITION_TYPE.getValue(ResourceLocation.fromNamespaceAndPath("neokerka", "tool_tag"))
                .codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow();
        assertTrue(condition.test(context(game, new ItemStack(Items.IRON_PICKAXE))));
        assertFalse(condition.test(context(game, new ItemStack(Items.STONE_SWORD))));
        assertFalse(condition.test(context(game, ItemStack.EMPTY)));
        assertFalse(condition.test(context(game, null)));
        assertEquals(json, ToolTagCondition.CODEC.codec().encodeStart(JsonOps.INSTANCE, (ToolTagCondition) condition).getOrThrow());
    }

    /**
     * Builds a block-break loot context. The TOOL parameter is added only for a non-null tool, so
     * passing null tests a context without one. No random sequence is given.
     */
    private static LootContext context(TestGame game, ItemStack tool) {
        LootParams.Builder params = new LootParams.Builder(game.level());
        if (tool != null) params.withParameter(LootContextParams.TOOL, tool);
        return new LootContext.Builder(params.create(LootContextParamSets.BLOCK)).create(Optional.empty());
    }

    private static boolean spawnable(TestGame game, BlockPos pos) {
        // A new unseeded RandomSource per call, so any random part of the spawn rule is not
        // repeatable.
        return SpawnPlacements.checkSpawnRules(ModEntityTypes.DORVAVIO_ENTITY.get(), game.level(), EntitySpawnReason.NATURAL, pos, RandomSource.create());
    }

    private static Biome biome(TestGame game, String id) {
        // Looks up a vanilla biome by path in the minecraft namespace. lookupOrThrow fails if the
        // biome registry is absent.
        return game.server.registryAccess().lookupOrThrow(Registries.BIOME).getValue(ResourceLocation.withDefaultNamespace(id));
    }

    private static Set<String> features(Biome biome, GenerationStep.Decoration step) {
        // The feature list is indexed by the decoration step's ordinal. Holders without a key make
        // orElseThrow fail, and duplicates collapse in the set.
        return biome.getGenerationSettings().features().get(step.ordinal()).stream()
                .map(h -> h.unwrapKey().orElseThrow().location().getPath()).collect(Collectors.toSet());
    }

    private static JsonObject json(Path dir, String file) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
    }

    private static JsonObject pool(JsonObject table) {
        // Only the first pool is ever read, and a table without pools throws here.
        return table.getAsJsonArray("pools").get(0).getAsJsonObject();
    }

    private static JsonObject entry(JsonObject table, int index) {
        return pool(table).getAsJsonArray("entries").get(index).getAsJsonObject();
    }

    /**
     * Files.walk recurses and throws if the directory does not exist. The try-with-resources block
     * closes the directory stream.
     */
    private static long count(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(Files::isRegularFile).count();
        }
    }
}
