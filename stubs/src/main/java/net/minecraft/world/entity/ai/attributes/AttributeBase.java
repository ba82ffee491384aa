// Stand-in for the server host: AttributeBase. Not the real API.
package net.minecraft.world.entity.ai.attributes;

public record AttributeBase(String getName) {
}
