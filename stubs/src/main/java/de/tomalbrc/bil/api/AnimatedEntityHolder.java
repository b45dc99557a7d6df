// Stand-in for BIL's de.tomalbrc.bil.api.AnimatedEntityHolder.
package de.tomalbrc.bil.api;

public interface AnimatedEntityHolder extends AnimatedHolder {
}
