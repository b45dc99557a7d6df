// Stand-in for BIL's de.tomalbrc.bil.api.AnimatedHolder.
package de.tomalbrc.bil.api;

public interface AnimatedHolder {
    Animator getAnimator();

    void setColor(int color);

    void clearColor();
}
