// Stand-in for the server host: DataFixer. Not the real API.
package com.mojang.datafixers;

import com.mojang.datafixers.schemas.Schema;

public interface DataFixer {
    Schema getSchema(int key);
}
