// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings (features per decoration step; filled in place).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

    // One set per GenerationStep.Decoration, by its ordinal.
    public List<HolderSet<PlacedFeature>> features() {
        return features.stream().<HolderSet<PlacedFeature>>map(HolderSet::direct).toList();
    }

    public void addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        while (features.size() <= step.ordinal()) features.add(new ArrayList<>());
        features.get(step.ordinal()).add(feature);
    }
}
