// Stand-in for NeoForge's net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder.
package net.neoforged.neoforge.common.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
    public MobSpawnSettingsBuilder(MobSpawnSettings original) {
        for (MobCategory category : MobCategory.values()) {
            for (Weighted<MobSpawnSettings.SpawnerData> w : original.getMobs(category).unwrap()) {
                addSpawn(category, w.weight(), w.value());
            }
        }
    }

}
