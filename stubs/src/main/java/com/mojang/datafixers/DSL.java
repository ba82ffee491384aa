// Stand-in for the server host: data fixer type language. Not the real API.
package com.mojang.datafixers;

public interface DSL {
    /** Names a kind of data, e.g. entity. */
    interface TypeReference {
        String typeName();
    }
}
