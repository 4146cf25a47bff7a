// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
    private static final Map<ContextKeySet, ResourceLocation> NAMES = new IdentityHashMap<>();

    public static final ContextKeySet EMPTY = register("empty", new ContextKeySet.Builder().build());
    public static final ContextKeySet CHEST = register("chest", new ContextKeySet.Builder()
            .required(LootContextParams.ORIGIN).optional(LootContextParams.THIS_ENTITY).build());
    public static final ContextKeySet ADVANCEMENT_REWARD = register("advancement_reward", new ContextKeySet.Builder()
            .required(LootContextParams.THIS_ENTITY).required(LootContextParams.ORIGIN).build());
    public static final ContextKeySet BLOCK = register("block", new ContextKeySet.Builder()
            .required(LootContextParams.BLOCK_STATE).required(LootContextParams.ORIGIN).required(LootContextParams.TOOL)
            .optional(LootContextParams.THIS_ENTITY).optional(LootContextParams.BLOCK_ENTITY)
            .optional(LootContextParams.EXPLOSION_RADIUS).build());

    private static ContextKeySet register(String name, ContextKeySet set) {
        NAMES.put(set, ResourceLocation.withDefaultNamespace(name));
        return set;
    }

    /** The set's name as written in a loot table's "type" ("minecraft:block"), null when unknown. */
    public static ResourceLocation getKey(ContextKeySet set) {
        return NAMES.get(set);
    }

    public static ContextKeySet byKey(ResourceLocation name) {
        for (Map.Entry<ContextKeySet, ResourceLocation> e : NAMES.entrySet()) {
            if (e.getValue().equals(name)) return e.getKey();
        }
        return null;
    }
}
