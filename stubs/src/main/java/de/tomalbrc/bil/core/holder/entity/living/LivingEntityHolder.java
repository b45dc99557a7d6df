// Stand-in for BIL's de.tomalbrc.bil.core.holder.entity.living.LivingEntityHolder.
package de.tomalbrc.bil.core.holder.entity.living;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.api.Animator;
import de.tomalbrc.bil.core.holder.wrapper.DisplayWrapper;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.core.model.Pose;

import eu.pb4.factorytools.api.virtualentity.ItemDisplayElementUtil;
import eu.pb4.polymer.virtualentity.api.ElementHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntityHolder<T extends class_1309 & AnimatedEntity> extends ElementHolder implements AnimatedEntityHolder {
    protected final T parent;
    protected float entityScale = 1;
    private final Animator animator;
    private final VariantController variantController = new VariantController();
    private final List<DisplayWrapper> displays = new ArrayList<>();
    private int color = -1;

    public LivingEntityHolder(T parent, Model model) {
        this.parent = parent;
        this.animator = new Animator(model);
        model.bones().values().forEach(item -> this.displays.add(new DisplayWrapper(addElement(ItemDisplayElementUtil.createSimple(ItemDisplayElementUtil.getModel(item))))));
    }

    protected abstract void applyPose(Pose pose, DisplayWrapper display);

    // A null pose means the bone's pose did not change since the last update.
    public abstract void updateElement(DisplayWrapper display, @Nullable Pose pose);

    // The placeholder animations carry no keyframes, so each bone keeps its default pose.
    @Override
    protected void onTick() {
        this.animator.tick();
        for (DisplayWrapper display : this.displays) {
            boolean unchanged = Pose.DEFAULT.equals(display.getLastPose());
            updateElement(display, unchanged ? null : Pose.DEFAULT);
            display.setLastPose(Pose.DEFAULT);
        }
    }

    public void setScale(float scale) {
        this.entityScale = scale;
    }

    public float getScale() {
        return this.entityScale;
    }

    public VariantController getVariantController() {
        return this.variantController;
    }

    @Override
    public Animator getAnimator() {
        return this.animator;
    }

    @Override
    public void setColor(int color) {
        // Only stores the color for getColor, and this class tints no display, whereas BIL applies
        // the color to the model's elements.
        this.color = color;
    }

    @Override
    public void clearColor() {
        this.color = -1;
    }

    public int getColor() {
        return this.color;
    }

    public static class VariantController {
        // The placeholder blueprints have no variants, so choosing one changes nothing.
        public void setVariant(String variant) {
        }
    }
}
