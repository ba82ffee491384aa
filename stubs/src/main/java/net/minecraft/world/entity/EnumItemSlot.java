// Stand-in for the server host: EnumItemSlot. Not the real API.
package net.minecraft.world.entity;

public enum EnumItemSlot {
    a,
    b,
    c,
    d,
    e,
    f
}
