/*
 * Living-entity model holder that changes how each display element's pose becomes a transformation
 * matrix. It shifts the pose down by an amount taken from the entity's method_17682. It then turns
 * the result by field_6004 and field_5982, converted from degrees to radians.
 */
package com.dorronia.borukvafish.utils;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.core.holder.entity.living.LivingEntityHolder;
import de.tomalbrc.bil.core.holder.wrapper.DisplayWrapper;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.core.model.Pose;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class CustomModelHolder<T extends class_1309 & AnimatedEntity> extends LivingEntityHolder<T> {

    public CustomModelHolder(T parent, Model model) {
        super(parent, model);
    }

    @Override
    protected void applyPose(Pose pose, DisplayWrapper display) {
        // The Y shift is method_17682 minus 0.075, or plus 0.2 when method_6109 is true, so with
        // method_17682 at 1.0 the pose moves down 0.925 or 1.2. Writing into a new Vector3f leaves
        // the pose's read-only translation unchanged.
        var translation = pose.readOnlyTranslation()
                .sub(0, this.parent.method_17682() - (parent.method_6109() ? -0.2f: 0.075f), 0, new Vector3f());

        // Built in pose order (translate, left rotation, scale, right rotation), with both
        // translation and scale multiplied by entityScale.
        Matrix4f matrix4f = new Matrix4f();
        matrix4f.translate(translation.mul(entityScale));
        matrix4f.rotate(pose.readOnlyLeftRotation());
        matrix4f.scale(pose.readOnlyScale().mul(entityScale, new Vector3f()));
        matrix4f.rotate(pose.readOnlyRightRotation());

        // The local rotations are applied on top of the whole pose transform: X by field_6004 and
        // Y by the negated field_5982.
        matrix4f
                .rotateLocalZ(0)
                .rotateLocalX(parent.field_6004 * 0.017453292F)
                .rotateLocalY(-parent.field_5982 * 0.017453292F);

        display.element().setTransformation(matrix4f);
        display.element().startInterpolationIfDirty();
    }

    @Override
    public void updateElement(DisplayWrapper display, @Nullable Pose pose) {
        // A null pose falls back to the display's last pose, so the entity offset and rotation are
        // still applied on that update.
        if (pose == null) {
            this.applyPose(display.getLastPose(), display);
        } else {
            this.applyPose(pose, display);
        }
    }
}
