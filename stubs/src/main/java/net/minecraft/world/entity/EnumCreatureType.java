// Stand-in for the server host: spawn categories (1.17 names). Not the real API.
package net.minecraft.world.entity;

public enum EnumCreatureType {
    a,
    b
}
