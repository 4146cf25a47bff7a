// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContextUser.
package net.minecraft.world.level.storage.loot;

import java.util.Set;
import net.minecraft.util.context.ContextKey;

/**
 * Lacks the game's validate default.
 */
public interface LootContextUser {

    default Set<ContextKey<?>> getReferencedContextParams() {
        return Set.of();
    }
}
