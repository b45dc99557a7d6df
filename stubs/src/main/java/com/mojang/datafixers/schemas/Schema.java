// Stand-in for DataFixerUpper's com.mojang.datafixers.schemas.Schema: each schema builds its entity choice type.
package com.mojang.datafixers.schemas;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;
import com.mojang.datafixers.types.templates.TaggedChoice;
import com.mojang.datafixers.types.templates.TypeTemplate;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Schema {
    protected final Schema parent;
    private final int versionKey;
    private final Map<String, TaggedChoice.TaggedChoiceType<String>> choiceTypes = new HashMap<>();
    private Map<String, Supplier<TypeTemplate>> entities;

    /**
     * Unlike DataFixerUpper's Schema, whose constructor registers and builds its types, this one
     * builds nothing until registerTypes is called, and getEntities returns null before that.
     */
    public Schema(int versionKey, Schema parent) {
        this.versionKey = versionKey;
        this.parent = parent;
    }

    public int getVersionKey() {
        return versionKey;
    }

    // Builds the entity map (through registerEntities, which subclasses and mixins extend) and the "entity" choice type from it.
    public void registerTypes(DSL.TypeReference entityReference) {
        entities = registerEntities(this);
        Map<String, Type<?>> types = new LinkedHashMap<>();
        entities.forEach((id, template) -> types.put(id, template.get().toType()));
        choiceTypes.put(entityReference.typeName(), new TaggedChoice.TaggedChoiceType<>(entityReference.typeName(), types));
    }

    public Map<String, Supplier<TypeTemplate>> registerEntities(Schema schema) {
        return parent == null ? new LinkedHashMap<>() : new LinkedHashMap<>(parent.getEntities());
    }

    public Map<String, Supplier<TypeTemplate>> getEntities() {
        return entities;
    }

    public void register(Map<String, Supplier<TypeTemplate>> map, String name, Supplier<TypeTemplate> template) {
        map.put(name, template);
    }

    public TaggedChoice.TaggedChoiceType<String> findChoiceType(DSL.TypeReference type) {
        TaggedChoice.TaggedChoiceType<String> choice = choiceTypes.get(type.typeName());
        if (choice == null) throw new IllegalArgumentException("No choice type " + type.typeName() + " in schema " + versionKey);
        return choice;
    }
}
