// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.server.level.ServerPlayer;

/** One player's progress; kept in memory (the stand-in saves no player files). */
public class PlayerAdvancements {
    private final ServerAdvancementManager manager;
    private ServerPlayer player;
    private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();

    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
        this.manager = manager;
        this.player = player;
    }


    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement, a -> {
            AdvancementProgress p = new AdvancementProgress();
            p.update(a.value().requirements());
            return p;
        });
    }

    /** Marks the criterion done; when that completes the advancement its rewards are given. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        AdvancementProgress p = getOrStartProgress(advancement);
        boolean wasDone = p.isDone();
        if (!p.grantProgress(criterion)) return false;
        if (!wasDone && p.isDone() && player != null) {
            advancement.value().rewards().grant(player);
        }
        return true;
    }


    /** Stand-in for the game's trigger listeners: awards every criterion of this trigger whose instance passes the test. */
    @SuppressWarnings("unchecked")
    public <T extends CriterionTriggerInstance> void trigger(CriterionTrigger<T> trigger, Predicate<T> test) {
        if (manager == null) return;
        for (AdvancementHolder holder : List.copyOf(manager.getAllAdvancements())) {
            for (Map.Entry<String, Criterion<?>> e : holder.value().criteria().entrySet()) {
                Criterion<?> c = e.getValue();
                if (c.trigger() == trigger && test.test((T) c.triggerInstance())) {
                    award(holder, e.getKey());
                }
            }
        }
    }
}
