// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeGenerationSettingsBuilder.
package net.neoforged.neoforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.PlainBuilder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings original) {
        for (int step = 0; step < original.features().size(); step++) {
            for (Holder<PlacedFeature> feature : original.features().get(step)) addFeature(step, feature);
        }
    }

}
