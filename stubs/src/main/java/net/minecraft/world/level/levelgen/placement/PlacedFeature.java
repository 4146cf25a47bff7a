// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * CODEC reads and writes only ids, giving unbound holders, while Minecraft's registry-file codec
 * also takes inline features.
 */
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    // A registered feature, by its id.
    public static final Codec<Holder<PlacedFeature>> CODEC = Codec.STRING.xmap(
            s -> Holder.Reference.createStandAlone(null, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.parse(s))),
            h -> h.unwrapKey().orElseThrow().location().toString());
    public static final Codec<HolderSet<PlacedFeature>> LIST_CODEC = CODEC.listOf().xmap(HolderSet::direct, set -> set.stream().toList());

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("feature", holderJson(feature));
        DataProvider.putList(o, "placement", placement, PlacementModifier::toJson);
        return o;
    }

    // A registered holder is written as its id, a direct one inline.
    public static JsonElement holderJson(Holder<?> holder) {
        return holder.unwrapKey().<JsonElement>map(k -> new JsonPrimitive(k.location().toString())).orElseGet(
                () -> holder.value() instanceof PlacedFeature p ? p.toJson() : ((ConfiguredFeature<?, ?>) holder.value()).toJson());
    }
}
