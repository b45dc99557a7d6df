// Stand-in for factorytools' eu.pb4.factorytools.api.block.entity.LockableBlockEntity.
package eu.pb4.factorytools.api.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Has no container lock, unlike factorytools' class.
 */
public abstract class LockableBlockEntity extends class_2586 {
    protected LockableBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
