// Stand-in for the server host: equipment slots (1.17 names). Not the real API.
package net.minecraft.world.entity;

public enum EnumItemSlot {
    a,
    b,
    c,
    d,
    e,
    f
}
