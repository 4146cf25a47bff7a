// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifier.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface BiomeModifier {
    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    MapCodec<? extends BiomeModifier> codec();

    // Stand-in: the JSON form the game writes: {"type": <serializer id>, ...fields of its codec}.
    @SuppressWarnings({"unchecked", "rawtypes"})
    default JsonObject toJson() {
        MapCodec codec = codec();
        JsonObject o = new JsonObject();
        o.addProperty("type", NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.getKey(codec).toString());
        ((JsonObject) codec.codec().encodeStart(JsonOps.INSTANCE, this).getOrThrow()).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    enum Phase {
        BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }
}
