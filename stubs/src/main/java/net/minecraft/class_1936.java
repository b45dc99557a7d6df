// Stand-in for Minecraft's net.minecraft.world.WorldAccess (intermediary class_1936).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1936 extends class_4538, class_10225 {
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    class_5819 method_8409();

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);
}
