// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector (intermediary class_1355).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    // Stops goals that should not continue, starts those whose controls are free or held by a
    // stoppable goal of lower priority (a larger number), then ticks the running ones.
    public void tick() {
        // Minecraft's GoalSelector also stops and holds back goals that use a disabled control,
        // but this stub has no disabled controls.
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) stop(entry);
        }
        for (Entry entry : goals) {
            if (entry.running || !canReplaceAll(entry) || !entry.goal.method_6264()) continue;
            for (class_1352.class_4134 control : entry.goal.getControls()) {
                Entry holder = goalsByControl.get(control);
                if (holder != null) stop(holder);
                goalsByControl.put(control, entry);
            }
            entry.running = true;
            entry.goal.method_6269();
        }
        for (Entry entry : goals) {
            if (entry.running) entry.goal.method_6268();
        }
    }

    private boolean canReplaceAll(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.getControls()) {
            Entry holder = goalsByControl.get(control);
            if (holder != null && (!holder.goal.canStop() || holder.priority <= entry.priority)) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        if (!entry.running) return;
        entry.running = false;
        entry.goal.method_6270();
        goalsByControl.values().removeIf(holder -> holder == entry);
    }

    public List<class_1352> getRunningGoals() {
        List<class_1352> running = new ArrayList<>();
        for (Entry entry : goals) {
            if (entry.running) running.add(entry.goal);
        }
        return running;
    }
}
