// Stand-in for the server host: equipment slots (1.17 names). Not the real API.
package net.minecraft.world.entity;

public enum EnumItemSlot {
    /** Main hand. */
    a,
    /** Off hand. */
    b,
    /** Feet. */
    c,
    /** Legs. */
    d,
    /** Chest. */
    e,
    /** Head. */
    f
}
