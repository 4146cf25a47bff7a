// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: goals by priority; a running goal keeps
// lower-priority goals sharing one of its flags out, as in the game.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private record Wrapped(int priority, Goal goal) {
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Set<Wrapped> running = new HashSet<>();
    private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort(Comparator.comparingInt(Wrapped::priority));
    }

    private void stop(Wrapped w) {
        if (running.remove(w)) w.goal.stop();
    }

    /**
     * Ignores goal interruptibility and disabled flags, which Minecraft's selector checks.
     */
    public void tick() {
        for (Wrapped w : goals) {
            if (running.contains(w) && !w.goal.canContinueToUse()) stop(w);
        }
        locked.values().retainAll(running);
        for (Wrapped w : goals) {
            if (!running.contains(w) && w.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || w.priority < locked.get(f).priority) && w.goal.canUse()) {
                for (Goal.Flag f : w.goal.getFlags()) {
                    Wrapped old = locked.put(f, w);
                    if (old != null) stop(old);
                }
                running.add(w);
                w.goal.start();
            }
        }
        for (Wrapped w : goals) {
            if (running.contains(w)) w.goal.tick();
        }
    }
}
