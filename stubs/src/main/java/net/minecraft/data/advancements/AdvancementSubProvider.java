// Stand-in for Minecraft's net.minecraft.data.advancements.AdvancementSubProvider.
package net.minecraft.data.advancements;

import java.util.function.Consumer;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;

public interface AdvancementSubProvider {
    void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> writer);

    /** A holder standing for an advancement defined elsewhere (e.g. a vanilla parent). */
    static AdvancementHolder createPlaceholder(String id) {
        Advancement advancement = Advancement.Builder.advancement()
                .addCriterion("impossible", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .build(ResourceLocation.parse(id)).value();
        return new AdvancementHolder(ResourceLocation.parse(id), advancement);
    }
}
