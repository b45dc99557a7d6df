// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement.
package eu.pb4.polymer.virtualentity.api.elements;

import net.minecraft.class_1799;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Each setter marks the element dirty; tick() is when the new values would be sent to clients.
public class ItemDisplayElement {
    private class_1799 item;
    private Vector3f scale = new Vector3f(1);
    private Vector3f translation = new Vector3f();
    private Matrix4f transformation = new Matrix4f();
    private float yaw;
    private float pitch;
    private float width;
    private float height;
    private int interpolationStart = -1;
    private boolean dirty;

    public ItemDisplayElement(class_1799 item) {
        this.item = item;
    }

    public ItemDisplayElement() {
        this(class_1799.field_8037);
    }

    public class_1799 getItem() {
        return this.item;
    }

    public void setItem(class_1799 item) {
        this.item = item;
        this.dirty = true;
    }

    public Vector3f getScale() {
        return this.scale;
    }

    public void setScale(Vector3f scale) {
        this.scale = new Vector3f(scale);
        this.dirty = true;
    }

    public void setTranslation(Vector3f translation) {
        this.translation = new Vector3f(translation);
        this.dirty = true;
    }

    public void setTransformation(Matrix4f transformation) {
        this.transformation = new Matrix4f(transformation);
        this.dirty = true;
    }

    public float getYaw() {
        return this.yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
        this.dirty = true;
    }

    public float getPitch() {
        return this.pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
        this.dirty = true;
    }

    public void setDisplaySize(float width, float height) {
        this.width = width;
        this.height = height;
        this.dirty = true;
    }

    /**
     * Here any setter makes this start interpolation; Polymer's display element starts it only
     * when the transformation is dirty.
     */
    public void startInterpolationIfDirty() {
        if (this.dirty) this.interpolationStart = 0;
    }

    public void tick() {
        this.dirty = false;
    }
}
