// Stand-in for Minecraft's net.minecraft.data.DataWriter (intermediary class_7403).
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

public interface class_7403 {
    void method_43346(Path path, byte[] data) throws IOException;
}
