// Stand-in for the server host: a 1.16 server cat (compile only). Not the real API.
package net.minecraft.server.v1_16_R3;

/** Never loaded on the 1.17 stand-in server. */
public abstract class EntityCat extends Entity {
}
