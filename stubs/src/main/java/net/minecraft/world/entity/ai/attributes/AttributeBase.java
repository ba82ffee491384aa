// Stand-in for the server host: an attribute kind (1.17 names). Not the real API.
package net.minecraft.world.entity.ai.attributes;

public record AttributeBase(String getName) {
}
