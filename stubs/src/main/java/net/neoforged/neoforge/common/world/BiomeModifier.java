// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifier.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface BiomeModifier {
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
}
