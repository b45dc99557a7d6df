// Stand-in for DataFixerUpper's com.mojang.datafixers.types.templates.TypeTemplate: a named description of a data shape.
package com.mojang.datafixers.types.templates;

import com.mojang.datafixers.types.Type;

public record TypeTemplate(String description) {
    public Type<?> toType() {
        return new Type<>(this);
    }
}
