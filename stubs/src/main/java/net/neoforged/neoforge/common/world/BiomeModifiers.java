// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifiers.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Locale;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class BiomeModifiers {
    /**
     * An unknown step name makes valueOf throw here, where NeoForge's step codec gives a parse
     * error.
     */
    static final MapCodec<AddFeaturesBiomeModifier> ADD_FEATURES = register("add_features", RecordCodecBuilder.mapCodec(i -> i.group(
            Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
            PlacedFeature.LIST_CODEC.fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
            Codec.STRING.<GenerationStep.Decoration>xmap(s -> GenerationStep.Decoration.valueOf(s.toUpperCase(Locale.ROOT)), d -> d.name().toLowerCase(Locale.ROOT))
                    .fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
    ).apply(i, AddFeaturesBiomeModifier::new)));
    /**
     * Here "spawners" must be a list, while NeoForge also takes a single spawner object.
     */
    static final MapCodec<AddSpawnsBiomeModifier> ADD_SPAWNS = register("add_spawns", RecordCodecBuilder.mapCodec(i -> i.group(
            Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddSpawnsBiomeModifier::biomes),
            RecordCodecBuilder.<Weighted<MobSpawnSettings.SpawnerData>>create(s -> s.group(
                    ResourceLocation.CODEC.<EntityType<?>>xmap(BuiltInRegistries.ENTITY_TYPE::getValue, BuiltInRegistries.ENTITY_TYPE::getKey)
                            .fieldOf("type").forGetter(w -> w.value().type()),
                    Codec.INT.fieldOf("minCount").forGetter(w -> w.value().minCount()),
                    Codec.INT.fieldOf("maxCount").forGetter(w -> w.value().maxCount()),
                    Codec.INT.fieldOf("weight").forGetter(Weighted::weight)
            ).apply(s, (type, min, max, weight) -> new Weighted<>(new MobSpawnSettings.SpawnerData(type, min, max), weight)))
                    .listOf().xmap(WeightedList::of, WeightedList::unwrap).fieldOf("spawners").forGetter(AddSpawnsBiomeModifier::spawners)
    ).apply(i, AddSpawnsBiomeModifier::new)));

    private static <T extends BiomeModifier> MapCodec<T> register(String name, MapCodec<T> codec) {
        return Registry.register(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, ResourceLocation.fromNamespaceAndPath("neoforge", name), codec);
    }

    // Stand-in: a biome modifier from its JSON form, through the codec registered for its type.
    public static BiomeModifier fromJson(JsonObject o) {
        return NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(ResourceLocation.parse(o.get("type").getAsString())).codec()
                .parse(JsonOps.INSTANCE, o).getOrThrow();
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
            implements BiomeModifier {
        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            if (phase == Phase.ADD && biomes.contains(biome)) {
                features.forEach(feature -> builder.getGenerationSettings().addFeature(step, feature));
            }
        }

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return ADD_FEATURES;
        }
    }

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, WeightedList<MobSpawnSettings.SpawnerData> spawners)
            implements BiomeModifier {
        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            if (phase == Phase.ADD && biomes.contains(biome)) {
                spawners.unwrap().forEach(w -> builder.getMobSpawnSettings().addSpawn(w.value().type().getCategory(), w.weight(), w.value()));
            }
        }

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            return ADD_SPAWNS;
        }
    }
}
