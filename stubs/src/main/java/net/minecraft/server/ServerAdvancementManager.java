// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager: the advancements under data/*/advancement/ on the
// classpath, and the two vanilla ones the mod asks for.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        vanilla("upgrade_tools", "mine_stone", Advancement.Builder.advancement().display(Items.STONE_PICKAXE, Component.translatable("advancements.story.upgrade_tools.title"),
                Component.translatable("advancements.story.upgrade_tools.description"), null, AdvancementType.TASK, true, true, false)
                .addCriterion("stone_pickaxe", InventoryChangeTrigger.TriggerInstance.hasItems(Items.STONE_PICKAXE)));
        // Its criterion is an impossible trigger here, so only a direct award completes it, while
        // the game's fires when the player blocks a projectile with a shield.
        vanilla("deflect_arrow", "obtain_armor", Advancement.Builder.advancement().display(Items.SHIELD, Component.translatable("advancements.story.deflect_arrow.title"),
                Component.translatable("advancements.story.deflect_arrow.description"), null, AdvancementType.TASK, true, true, false)
                .addCriterion("deflected_projectile", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance())));
        MinecraftServer.readJson("advancement", (id, json) -> add(new AdvancementHolder(id, Advancement.fromJson(json))));
    }

    private void vanilla(String name, String parent, Advancement.Builder builder) {
        add(builder.parent(ResourceLocation.withDefaultNamespace("story/" + parent)).build(ResourceLocation.withDefaultNamespace("story/" + name)));
    }

    public void add(AdvancementHolder holder) {
        advancements.put(holder.id(), holder);
    }

    public AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return advancements.values();
    }
}
