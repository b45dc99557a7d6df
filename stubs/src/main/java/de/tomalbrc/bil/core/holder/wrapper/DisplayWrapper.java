// Stand-in for BIL's de.tomalbrc.bil.core.holder.wrapper.DisplayWrapper.
package de.tomalbrc.bil.core.holder.wrapper;

import de.tomalbrc.bil.core.model.Pose;

import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

public class DisplayWrapper {
    private final ItemDisplayElement element;
    private Pose lastPose;

    public DisplayWrapper(ItemDisplayElement element) {
        this.element = element;
    }

    public ItemDisplayElement element() {
        return this.element;
    }

    public Pose getLastPose() {
        return this.lastPose;
    }

    public void setLastPose(Pose pose) {
        this.lastPose = pose;
    }
}
