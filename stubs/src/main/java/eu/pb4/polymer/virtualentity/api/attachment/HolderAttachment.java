// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.attachment.HolderAttachment.
package eu.pb4.polymer.virtualentity.api.attachment;

import eu.pb4.polymer.virtualentity.api.ElementHolder;

public interface HolderAttachment {
    ElementHolder holder();

    void tick();

    record UpdateType(String name) {
    }
}
