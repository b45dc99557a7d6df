// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.ElementHolder.
package eu.pb4.polymer.virtualentity.api;

import eu.pb4.polymer.virtualentity.api.attachment.HolderAttachment;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ElementHolder {
    private final List<ItemDisplayElement> elements = new ArrayList<>();
    @Nullable
    private HolderAttachment attachment;

    /**
     * Only item display elements are accepted, and nothing is sent; Polymer accepts any virtual
     * element and spawns it for watching players.
     */
    public <T extends ItemDisplayElement> T addElement(T element) {
        this.elements.add(element);
        return element;
    }

    @Nullable
    public HolderAttachment getAttachment() {
        return this.attachment;
    }

    public void setAttachment(@Nullable HolderAttachment attachment) {
        this.attachment = attachment;
    }

    public void tick() {
        if (this.attachment == null) return;
        onTick();
        this.elements.forEach(ItemDisplayElement::tick);
    }

    // Hooks for subclasses.
    protected void onTick() {
    }

    public void notifyUpdate(HolderAttachment.UpdateType updateType) {
    }
}
