// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifiers.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.util.Locale;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    static JsonObject json(String type, HolderSet<Biome> biomes) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "neoforge:" + type);
        o.add("biomes", Biome.LIST_CODEC.encodeStart(JsonOps.INSTANCE, biomes).getOrThrow());
        return o;
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
            implements BiomeModifier {
        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return null;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = json("add_features", biomes);
            o.add("features", PlacedFeature.LIST_CODEC.encodeStart(JsonOps.INSTANCE, features).getOrThrow());
            o.addProperty("step", step.name().toLowerCase(Locale.ROOT));
            return o;
        }
    }

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, WeightedList<MobSpawnSettings.SpawnerData> spawners)
            implements BiomeModifier {
        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return null;
        }

        @Override
        public JsonObject toJson() {
            JsonObject o = json("add_spawns", biomes);
            DataProvider.putList(o, "spawners", spawners.unwrap(), w -> {
                JsonObject s = new JsonObject();
                s.addProperty("type", BuiltInRegistries.ENTITY_TYPE.getKey(w.value().type()).toString());
                s.addProperty("minCount", w.value().minCount());
                s.addProperty("maxCount", w.value().maxCount());
                s.addProperty("weight", w.weight());
                return s;
            });
            return o;
        }
    }
}
