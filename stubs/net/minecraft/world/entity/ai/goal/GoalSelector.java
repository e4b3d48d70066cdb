// Stand-in for Minecraft: a running goal that can't go on stops; one that can be used starts; both tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    public final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /**
     * Unlike Minecraft, no goal here excludes another by control flags.
     */
    public void tick() {
        for (Map.Entry<Integer, Goal> entry : goals) {
            Goal goal = entry.getValue();
            if (!(running.contains(goal) ? goal.m_8045_() : goal.m_8036_())) {
                running.remove(goal);
            } else {
                if (running.add(goal)) goal.start();
                goal.m_8037_();
            }
        }
    }
}
