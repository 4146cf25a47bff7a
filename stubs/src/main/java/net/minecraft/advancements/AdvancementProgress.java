// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private List<List<String>> requirements = List.of();

    public void update(List<List<String>> requirements) {
        this.requirements = requirements;
        for (List<String> group : requirements) {
            for (String name : group) criteria.putIfAbsent(name, false);
        }
        criteria.keySet().retainAll(requirements.stream().flatMap(List::stream).toList());
    }

    public boolean isDone() {
        if (requirements.isEmpty()) return false;
        for (List<String> group : requirements) {
            if (group.stream().noneMatch(n -> criteria.getOrDefault(n, false))) return false;
        }
        return true;
    }


    public boolean grantProgress(String criterion) {
        if (!criteria.containsKey(criterion) || criteria.get(criterion)) return false;
        criteria.put(criterion, true);
        return true;
    }





    @Override
    public String toString() {
        return "AdvancementProgress" + criteria;
    }
}
