// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings (spawners per mob category; filled in place).
package net.minecraft.world.level.biome;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, WeightedList.Builder<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public WeightedList<SpawnerData> getMobs(MobCategory category) {
        return spawners.getOrDefault(category, WeightedList.builder()).build();
    }

    public void addSpawn(MobCategory category, int weight, SpawnerData data) {
        spawners.computeIfAbsent(category, c -> WeightedList.builder()).add(data, weight);
    }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {
    }
}
