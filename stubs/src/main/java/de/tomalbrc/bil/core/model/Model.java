// Stand-in for BIL's de.tomalbrc.bil.core.model.Model: bones (name to item model) and animations by name.
package de.tomalbrc.bil.core.model;

import java.util.Map;

import net.minecraft.class_2960;

public record Model(Map<String, class_2960> bones, Map<String, Animation> animations) {
    public record Animation(int length, boolean loop) {
    }
}
