// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (sets named, not checked).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
    private static final Map<ContextKeySet, String> NAMES = new IdentityHashMap<>();

    public static final ContextKeySet CHEST = register("chest");
    public static final ContextKeySet ADVANCEMENT_REWARD = register("advancement_reward");
    public static final ContextKeySet BLOCK = register("block");

    private static ContextKeySet register(String name) {
        // The set is empty, while Minecraft's sets list required and optional keys.
        ContextKeySet set = new ContextKeySet.Builder().build();
        NAMES.put(set, "minecraft:" + name);
        return set;
    }

    // The set's name as written in a loot table's "type".
    public static String getKey(ContextKeySet set) {
        return NAMES.get(set);
    }
}
