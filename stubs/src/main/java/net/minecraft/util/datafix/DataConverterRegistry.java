// Stand-in for the server host: the data fixer holder (1.17 names). Not the real API.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DataFixer;

public class DataConverterRegistry {
    private static final DataFixer FIXER = new DataFixer();

    public static DataFixer a() { return FIXER; }
}
