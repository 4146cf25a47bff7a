// Stand-in for NeoForge's net.neoforged.neoforge.common.world.ModifiableBiomeInfo: a biome's features and spawns, as the modifiers left them.
package net.neoforged.neoforge.common.world;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    /**
     * Starts from empty settings, not the biome's own, and each applyBiomeModifiers call adds to
     * this one builder.
     */
    private final BiomeInfo.Builder builder = new BiomeInfo.Builder(new BiomeGenerationSettings(), new MobSpawnSettings());

    public BiomeInfo get() {
        return new BiomeInfo(builder.getGenerationSettings(), builder.getMobSpawnSettings());
    }

    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> biomeModifiers) {
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            biomeModifiers.forEach(modifier -> modifier.modify(biome, phase, builder));
        }
    }

    public record BiomeInfo(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSpawnSettings) {
        public record Builder(BiomeGenerationSettings getGenerationSettings, MobSpawnSettings getMobSpawnSettings) {
        }
    }
}
