// Stand-in for the server host: 1.16 cat. Not the real API.
package net.minecraft.server.v1_16_R3;

public abstract class EntityCat extends Entity {
}
