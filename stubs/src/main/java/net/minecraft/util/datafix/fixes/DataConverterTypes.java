// Stand-in for the server host: data fixer type references (1.17 names). Not the real API.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public class DataConverterTypes {
    /** Entities. */
    public static final DSL.TypeReference q = () -> "entity";
}
