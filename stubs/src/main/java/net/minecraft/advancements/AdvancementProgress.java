// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> done = new HashSet<>();
    private List<List<String>> requirements = List.of();

    /**
     * Criteria already done are kept here even when the new requirements lack them, while
     * Minecraft drops them.
     */
    public void update(List<List<String>> requirements) {
        this.requirements = requirements;
    }

    public boolean isDone() {
        return !requirements.isEmpty() && requirements.stream().allMatch(group -> group.stream().anyMatch(done::contains));
    }

    public boolean grantProgress(String criterion) {
        return requirements.stream().anyMatch(group -> group.contains(criterion)) && done.add(criterion);
    }
}
