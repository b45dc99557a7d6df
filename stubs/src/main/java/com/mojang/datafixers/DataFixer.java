// Stand-in for DataFixerUpper's com.mojang.datafixers.DataFixer: the schemas by version key.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;

import java.util.Map;
import java.util.TreeMap;

public class DataFixer {
    private final TreeMap<Integer, Schema> schemas = new TreeMap<>();

    public void addSchema(Schema schema) {
        schemas.put(schema.getVersionKey(), schema);
    }

    // The schema in force at that key: the newest one not after it.
    public Schema getSchema(int key) {
        Map.Entry<Integer, Schema> entry = schemas.floorEntry(key);
        if (entry == null) throw new IllegalArgumentException("No schema for key " + key);
        return entry.getValue();
    }
}
