// Stand-in for Polymer's eu.pb4.polymer.resourcepack.api.ResourcePackBuilder.
package eu.pb4.polymer.resourcepack.api;

import java.util.Map;
import java.util.TreeMap;

public class ResourcePackBuilder {
    final Map<String, byte[]> files = new TreeMap<>();

    public boolean addData(String path, byte[] data) {
        this.files.put(path, data);
        return true;
    }
}
