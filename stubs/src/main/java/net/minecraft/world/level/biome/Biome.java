// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a plain biome of feature and spawn lists.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public class Biome {
    /** A tag is written "#ns:path", a direct set as the list of its ids; read back, a tag set matches holders by their tags. */
    public static final Codec<HolderSet<Biome>> LIST_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(HolderSet<Biome> input, DynamicOps<T> ops, T prefix) {
            if (input.unwrapKey().isPresent()) return DataResult.success(ops.createString("#" + input.unwrapKey().get().location()));
            List<T> ids = new ArrayList<>();
            for (Holder<Biome> h : input) {
                if (h.unwrapKey().isEmpty()) return DataResult.error(() -> "Unregistered biome in set");
                ids.add(ops.createString(h.unwrapKey().get().location().toString()));
            }
            return DataResult.success(ops.createList(ids.stream()));
        }

        @Override
        public <T> DataResult<Pair<HolderSet<Biome>, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<String> s = ops.getStringValue(input);
            if (!s.isError()) {
                String str = s.getOrThrow();
                if (str.startsWith("#")) {
                    return DataResult.success(Pair.of(new HolderSet.Named<>(TagKey.create(Registries.BIOME, ResourceLocation.parse(str.substring(1)))), ops.empty()));
                }
                return DataResult.success(Pair.of(HolderSet.direct(reference(str)), ops.empty()));
            }
            return ops.getStream(input).flatMap(stream -> {
                List<Holder<Biome>> list = new ArrayList<>();
                for (T t : stream.toList()) {
                    DataResult<String> id = ops.getStringValue(t);
                    if (id.isError()) return DataResult.error(() -> "Not a biome id: " + t);
                    list.add(reference(id.getOrThrow()));
                }
                return DataResult.success(Pair.of(HolderSet.direct(list), ops.empty()));
            });
        }

        private Holder<Biome> reference(String id) {
            return Holder.Reference.createStandAlone(null, ResourceKey.create(Registries.BIOME, ResourceLocation.parse(id)));
        }
    };

    private final ModifiableBiomeInfo modifiableBiomeInfo;

    Biome(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
        this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(generationSettings, mobSettings));
    }



    public ModifiableBiomeInfo modifiableBiomeInfo() {
        return modifiableBiomeInfo;
    }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings = BiomeGenerationSettings.EMPTY;
        private MobSpawnSettings mobSpawnSettings = MobSpawnSettings.EMPTY;

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSpawnSettings) {
            this.mobSpawnSettings = mobSpawnSettings;
            return this;
        }

        public Biome build() {
            return new Biome(generationSettings, mobSpawnSettings);
        }
    }
}
