// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRewards.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record AdvancementRewards(int experience, List<ResourceKey<LootTable>> loot) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0, List.of());

    /** Gives the loot of each reward table (read from the classpath) to the player. */
    public void grant(ServerPlayer player) {
        for (ResourceKey<LootTable> key : loot) {
            LootTable table = LootTable.load(key);
            LootParams params = new LootParams.Builder(player.level())
                    .withParameter(LootContextParams.THIS_ENTITY, player)
                    .withParameter(LootContextParams.ORIGIN, player.position())
                    .create(LootContextParamSets.ADVANCEMENT_REWARD);
            for (ItemStack stack : table.getRandomItems(params)) {
                player.getInventory().add(stack);
            }
        }
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (experience != 0) o.addProperty("experience", experience);
        if (!loot.isEmpty()) {
            JsonArray arr = new JsonArray();
            loot.forEach(k -> arr.add(k.location().toString()));
            o.add("loot", arr);
        }
        return o;
    }

    public static AdvancementRewards fromJson(JsonObject o) {
        List<ResourceKey<LootTable>> loot = new ArrayList<>();
        if (o.has("loot")) {
            for (JsonElement e : o.getAsJsonArray("loot")) {
                loot.add(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(e.getAsString())));
            }
        }
        return new AdvancementRewards(o.has("experience") ? o.get("experience").getAsInt() : 0, List.copyOf(loot));
    }

    public static class Builder {
        private int experience;
        private final List<ResourceKey<LootTable>> loot = new ArrayList<>();

        public static Builder experience(int experience) {
            return new Builder().addExperience(experience);
        }

        public Builder addExperience(int experience) {
            this.experience += experience;
            return this;
        }

        public static Builder loot(ResourceKey<LootTable> table) {
            return new Builder().addLootTable(table);
        }

        public Builder addLootTable(ResourceKey<LootTable> table) {
            loot.add(table);
            return this;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(experience, List.copyOf(loot));
        }
    }
}
