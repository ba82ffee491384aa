// Stand-in for the server host: the data fixer. Not the real API.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;

public interface DataFixer {
    Schema getSchema(int key);
}
