// Stand-in for Minecraft's net.minecraft.data.client.TextureMap (intermediary class_4944).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4944 {
    private final Map<class_4945, class_2960> textures = new HashMap<>();

    public class_4944 method_25868(class_4945 key, class_2960 texture) {
        textures.put(key, texture);
        return this;
    }

    // Host side: the key's texture, else its parent key's (north falls back to side).
    public class_2960 get(class_4945 key) {
        class_2960 texture = textures.get(key);
        return texture != null || key.parent() == null ? texture : get(key.parent());
    }
}
