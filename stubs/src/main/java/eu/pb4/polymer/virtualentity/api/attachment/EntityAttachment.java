// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment.
package eu.pb4.polymer.virtualentity.api.attachment;

import eu.pb4.polymer.virtualentity.api.ElementHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public class EntityAttachment implements HolderAttachment {
    private static final Map<class_1297, List<EntityAttachment>> ATTACHMENTS = new WeakHashMap<>();
    private final ElementHolder holder;

    private EntityAttachment(ElementHolder holder) {
        this.holder = holder;
        holder.setAttachment(this);
    }

    public static EntityAttachment ofTicking(ElementHolder holder, class_1297 entity) {
        EntityAttachment attachment = new EntityAttachment(holder);
        ATTACHMENTS.computeIfAbsent(entity, e -> new ArrayList<>()).add(attachment);
        return attachment;
    }

    // Host side: the entity's tick calls this.
    public static void tickAll(class_1297 entity) {
        ATTACHMENTS.getOrDefault(entity, List.of()).forEach(EntityAttachment::tick);
    }

    @Override
    public ElementHolder holder() {
        return this.holder;
    }

    @Override
    public void tick() {
        this.holder.tick();
    }
}
