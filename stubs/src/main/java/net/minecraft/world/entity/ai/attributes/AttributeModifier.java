// Stand-in for the server host: an attribute modifier (1.17 names). Not the real API.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String getName, double getAmount) {
}
