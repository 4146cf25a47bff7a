// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifiers.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    private BiomeModifiers() {
    }

    /** Adds the features to the biomes in the set, at the step. */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
            implements BiomeModifier {

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return null;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "neoforge:add_features");
            o.add("biomes", Biome.LIST_CODEC.encodeStart(JsonOps.INSTANCE, biomes).getOrThrow());
            o.add("features", PlacedFeature.LIST_CODEC.encodeStart(JsonOps.INSTANCE, features).getOrThrow());
            o.addProperty("step", step.getSerializedName());
            return o;
        }
    }

    /** Adds the spawners to the biomes in the set, each in its entity type's category. */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, WeightedList<MobSpawnSettings.SpawnerData> spawners)
            implements BiomeModifier {

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return null;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "neoforge:add_spawns");
            o.add("biomes", Biome.LIST_CODEC.encodeStart(JsonOps.INSTANCE, biomes).getOrThrow());
            JsonArray arr = new JsonArray();
            for (Weighted<MobSpawnSettings.SpawnerData> w : spawners.unwrap()) {
                JsonObject s = new JsonObject();
                s.addProperty("type", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(w.value().type())));
                s.addProperty("minCount", w.value().minCount());
                s.addProperty("maxCount", w.value().maxCount());
                s.addProperty("weight", w.weight());
                arr.add(s);
            }
            o.add("spawners", arr);
            return o;
        }
    }
}
