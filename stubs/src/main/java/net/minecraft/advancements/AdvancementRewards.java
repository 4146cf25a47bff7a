// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRewards (loot rewards only).
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record AdvancementRewards(List<ResourceKey<LootTable>> loot) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(List.of());

    // Gives the loot of each reward table (read from the classpath) to the player.
    public void grant(ServerPlayer player) {
        // Items that do not fit in the inventory are not dropped at the player's feet here, as
        // they are in Minecraft.
        for (ResourceKey<LootTable> key : loot) {
            LootTable.load(key).getRandomItems(new LootParams.Builder(player.level()).withParameter(LootContextParams.THIS_ENTITY, player)
                    .withParameter(LootContextParams.ORIGIN, player.position()).create(LootContextParamSets.ADVANCEMENT_REWARD))
                    .forEach(player.getInventory()::add);
        }
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        DataProvider.putList(o, "loot", loot, k -> new JsonPrimitive(k.location().toString()));
        return o;
    }

    static AdvancementRewards fromJson(JsonObject o) {
        return new AdvancementRewards(o.getAsJsonArray("loot").asList().stream()
                .map(e -> ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(e.getAsString()))).toList());
    }

    public static class Builder {
        private final List<ResourceKey<LootTable>> loot;

        private Builder(List<ResourceKey<LootTable>> loot) {
            this.loot = loot;
        }

        public static Builder loot(ResourceKey<LootTable> table) {
            return new Builder(List.of(table));
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(loot);
        }
    }
}
