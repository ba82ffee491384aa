// Stand-in for the server host: EnumCreatureType. Not the real API.
package net.minecraft.world.entity;

public enum EnumCreatureType {
    a,
    b
}
