// Stand-in for BIL's de.tomalbrc.bil.api.Animator: plays the model's animations by name.
package de.tomalbrc.bil.api;

import de.tomalbrc.bil.core.model.Model;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Animator {
    private final Model model;
    private final Map<String, Integer> elapsedTicks = new LinkedHashMap<>();
    private final Set<String> paused = new HashSet<>();

    public Animator(Model model) {
        this.model = model;
    }

    public void playAnimation(String name) {
        if (this.model.animations().containsKey(name)) {
            this.paused.remove(name);
            this.elapsedTicks.putIfAbsent(name, 0);
        }
    }

    public void pauseAnimation(String name) {
        if (this.elapsedTicks.containsKey(name)) this.paused.add(name);
    }

    public boolean isPlaying(String name) {
        return this.elapsedTicks.containsKey(name) && !this.paused.contains(name);
    }

    // A looping animation starts over at its end; any other one stops.
    public void tick() {
        // Only counts ticks per animation, so no keyframe reaches any bone, whereas BIL's animator
        // moves the model's bones as it plays.
        this.elapsedTicks.replaceAll((name, ticks) -> this.paused.contains(name) ? ticks : ticks + 1);
        this.elapsedTicks.entrySet().removeIf(entry -> {
            Model.Animation animation = this.model.animations().get(entry.getKey());
            if (entry.getValue() < animation.length()) return false;
            if (!animation.loop()) return true;
            entry.setValue(0);
            return false;
        });
    }
}
