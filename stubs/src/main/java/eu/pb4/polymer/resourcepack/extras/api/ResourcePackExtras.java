// Stand-in for Polymer's eu.pb4.polymer.resourcepack.extras.api.ResourcePackExtras.
package eu.pb4.polymer.resourcepack.extras.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2960;

public final class ResourcePackExtras {
    private static final ResourcePackExtras DEFAULT = new ResourcePackExtras();
    public final List<class_2960> bridgedModelsFolders = new ArrayList<>();

    public static ResourcePackExtras forDefault() {
        return DEFAULT;
    }

    public boolean addBridgedModelsFolder(class_2960... folders) {
        return Collections.addAll(this.bridgedModelsFolders, folders);
    }
}
