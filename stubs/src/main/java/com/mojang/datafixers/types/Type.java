// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type.
package com.mojang.datafixers.types;

import com.mojang.datafixers.types.templates.TypeTemplate;

/**
 * This Type is concrete, while DataFixerUpper's Type is abstract.
 */
public class Type<A> {
    private final TypeTemplate template;

    public Type(TypeTemplate template) {
        this.template = template;
    }

    public TypeTemplate template() {
        return template;
    }

    @Override
    public String toString() {
        return "Type[" + template.description() + "]";
    }
}
