// Stand-in for BIL's de.tomalbrc.bil.core.model.Pose.
package de.tomalbrc.bil.core.model;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public record Pose(Vector3fc readOnlyTranslation, Quaternionfc readOnlyLeftRotation, Vector3fc readOnlyScale, Quaternionfc readOnlyRightRotation) {
    public static final Pose DEFAULT = new Pose(new Vector3f(), new Quaternionf(), new Vector3f(1), new Quaternionf());
}
