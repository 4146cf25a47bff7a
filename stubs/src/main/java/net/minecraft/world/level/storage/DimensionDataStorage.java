// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage: saved data kept in memory by id.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        // Unlike the game, nothing is loaded from disk; each new id only gets a freshly
        // constructed value.
        return (T) cache.computeIfAbsent(type.id(), id -> type.constructor().get());
    }
}
