// Stand-in for BIL's de.tomalbrc.bil.api.AnimatedEntity.
package de.tomalbrc.bil.api;

public interface AnimatedEntity {
    AnimatedEntityHolder getHolder();
}
