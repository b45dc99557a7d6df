// Stand-in for DataFixerUpper's com.mojang.datafixers.types.templates.TaggedChoice: a type chosen by an id.
package com.mojang.datafixers.types.templates;

import com.mojang.datafixers.types.Type;

import java.util.Map;

public final class TaggedChoice {
    public static final class TaggedChoiceType<K> extends Type<Object> {
        private final Map<K, Type<?>> types;

        /**
         * Takes no key type, unlike DataFixerUpper's constructor.
         */
        public TaggedChoiceType(String name, Map<K, Type<?>> types) {
            super(new TypeTemplate("choice " + name));
            this.types = types;
        }

        public Map<K, Type<?>> types() {
            return types;
        }
    }
}
