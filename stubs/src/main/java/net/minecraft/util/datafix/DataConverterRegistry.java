// Stand-in for the server host: DataConverterRegistry. Not the real API.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DataFixer;
import com.mojang.datafixers.schemas.Schema;

public class DataConverterRegistry {
    private static final Schema SCHEMA = new Schema();

    public static DataFixer a() { return key -> SCHEMA; }
}
