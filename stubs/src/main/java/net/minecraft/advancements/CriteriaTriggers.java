// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;

public class CriteriaTriggers {
    private static final Map<String, CriterionTrigger<?>> BY_ID = new LinkedHashMap<>();

    public static final ImpossibleTrigger IMPOSSIBLE = register("impossible", new ImpossibleTrigger());
    public static final InventoryChangeTrigger INVENTORY_CHANGED = register("inventory_changed", new InventoryChangeTrigger());
    public static final ConsumeItemTrigger CONSUME_ITEM = register("consume_item", new ConsumeItemTrigger());

    private static <T extends CriterionTrigger<?>> T register(String name, T trigger) {
        BY_ID.put("minecraft:" + name, trigger);
        return trigger;
    }

    static String getKey(CriterionTrigger<?> trigger) {
        return BY_ID.entrySet().stream().filter(e -> e.getValue() == trigger).findFirst().orElseThrow().getKey();
    }

    // An unknown trigger reads as impossible.
    static CriterionTrigger<?> get(String id) {
        // Minecraft reports an error for an unknown trigger id instead.
        return BY_ID.getOrDefault(id, IMPOSSIBLE);
    }
}
