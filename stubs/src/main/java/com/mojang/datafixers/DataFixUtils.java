// Stand-in for the server host: DataFixUtils. Not the real API.
package com.mojang.datafixers;

public class DataFixUtils {
    public static int makeKey(int version) { return version * 10; }
}
