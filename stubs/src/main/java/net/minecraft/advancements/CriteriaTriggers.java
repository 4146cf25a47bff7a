// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, CriterionTrigger<?>> BY_ID = new LinkedHashMap<>();

    public static final ImpossibleTrigger IMPOSSIBLE = register("impossible", new ImpossibleTrigger());
    public static final InventoryChangeTrigger INVENTORY_CHANGED = register("inventory_changed", new InventoryChangeTrigger());
    public static final ConsumeItemTrigger CONSUME_ITEM = register("consume_item", new ConsumeItemTrigger());

    public static <T extends CriterionTrigger<?>> T register(String name, T trigger) {
        BY_ID.put(ResourceLocation.withDefaultNamespace(name), trigger);
        return trigger;
    }

    public static ResourceLocation getKey(CriterionTrigger<?> trigger) {
        for (Map.Entry<ResourceLocation, CriterionTrigger<?>> e : BY_ID.entrySet()) {
            if (e.getValue() == trigger) return e.getKey();
        }
        return null;
    }

    /** The trigger of that id; an unknown one reads as impossible (never awarded but by /advancement-like award). */
    public static CriterionTrigger<?> get(String id) {
        CriterionTrigger<?> t = BY_ID.get(ResourceLocation.parse(id));
        return t != null ? t : IMPOSSIBLE;
    }
}
