// Stand-in for the server host: the data fixer. Not the real API.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;

/** Holds one schema, used for every version. */
public class DataFixer {
    private final Schema schema = new Schema();

    public Schema getSchema(int key) { return schema; }
}
