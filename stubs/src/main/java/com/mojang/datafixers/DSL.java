// Stand-in for DataFixerUpper's com.mojang.datafixers.DSL (only its TypeReference).
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
