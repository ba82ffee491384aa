// Stand-in for the server host: DataConverterTypes. Not the real API.
package net.minecraft.util.datafix.fixes;

public class DataConverterTypes {
    public static final String q = "entity";
}
