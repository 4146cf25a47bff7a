// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes (keys), with the stand-in's plain vanilla biome set.
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> FOREST = register("forest");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes");
    public static final ResourceKey<Biome> CRIMSON_FOREST = register("crimson_forest");
    public static final ResourceKey<Biome> THE_END = register("the_end");

    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
    }

    /**
     * Stand-in: the server's biome registry: the plain vanilla biomes above (empty feature and spawn lists) in their
     * is_overworld / is_nether / is_end tags, then changed by the biome modifiers under data/*&#47;neoforge/biome_modifier/.
     */
    public static MappedRegistry<Biome> createRegistry() {
        MappedRegistry<Biome> registry = new MappedRegistry<>(Registries.BIOME);
        for (ResourceKey<Biome> key : List.of(PLAINS, FOREST, DESERT, NETHER_WASTES, CRIMSON_FOREST, THE_END)) {
            registry.register(key, new Biome.BiomeBuilder().build());
        }
        registry.bindTag(BiomeTags.IS_OVERWORLD, List.of(ref(registry, PLAINS), ref(registry, FOREST), ref(registry, DESERT)));
        registry.bindTag(BiomeTags.IS_NETHER, List.of(ref(registry, NETHER_WASTES), ref(registry, CRIMSON_FOREST)));
        registry.bindTag(BiomeTags.IS_END, List.of(ref(registry, THE_END)));
        List<BiomeModifier> modifiers = new ArrayList<>();
        ServerAdvancementManager.readJson("neoforge/biome_modifier").values().forEach(json -> modifiers.add(readModifier(json)));
        registry.listElements().forEach(holder -> holder.value().modifiableBiomeInfo().applyBiomeModifiers(holder, modifiers));
        return registry;
    }

    private static Holder<Biome> ref(MappedRegistry<Biome> registry, ResourceKey<Biome> key) {
        return registry.getOrThrow(key);
    }

    /** A biome modifier from its JSON: NeoForge's two by hand, the others through their registered codec. */
    @SuppressWarnings("unchecked")
    static BiomeModifier readModifier(JsonObject json) {
        String type = json.get("type").getAsString();
        HolderSet<Biome> biomes = Biome.LIST_CODEC.parse(JsonOps.INSTANCE, json.get("biomes")).getOrThrow();
        switch (type) {
            case "neoforge:add_features" -> {
                HolderSet<PlacedFeature> features = json.get("features").isJsonArray()
                        ? PlacedFeature.LIST_CODEC.parse(JsonOps.INSTANCE, json.get("features")).getOrThrow()
                        : HolderSet.direct(PlacedFeature.CODEC.parse(JsonOps.INSTANCE, json.get("features")).getOrThrow());
                GenerationStep.Decoration step = GenerationStep.Decoration.valueOf(json.get("step").getAsString().toUpperCase(java.util.Locale.ROOT));
                return new BiomeModifiers.AddFeaturesBiomeModifier(biomes, features, step);
            }
            case "neoforge:add_spawns" -> {
                WeightedList.Builder<MobSpawnSettings.SpawnerData> spawners = WeightedList.builder();
                JsonElement list = json.get("spawners");
                for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : single(list)) {
                    JsonObject s = e.getAsJsonObject();
                    EntityType<?> entity = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(s.get("type").getAsString()));
                    spawners.add(new MobSpawnSettings.SpawnerData(entity, s.get("minCount").getAsInt(), s.get("maxCount").getAsInt()),
                            s.get("weight").getAsInt());
                }
                return new BiomeModifiers.AddSpawnsBiomeModifier(biomes, spawners.build());
            }
            default -> {
                MapCodec<? extends BiomeModifier> codec = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(ResourceLocation.parse(type));
                if (codec == null) throw new IllegalStateException("Unknown biome modifier type " + type);
                JsonObject fields = json.deepCopy();
                fields.remove("type");
                return codec.codec().parse(JsonOps.INSTANCE, fields).getOrThrow();
            }
        }
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
