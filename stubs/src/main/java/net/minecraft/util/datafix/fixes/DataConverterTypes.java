// Stand-in for the server host: data fixer type references (1.17 names). Not the real API.
package net.minecraft.util.datafix.fixes;

public class DataConverterTypes {
    public static final String q = "entity";
}
