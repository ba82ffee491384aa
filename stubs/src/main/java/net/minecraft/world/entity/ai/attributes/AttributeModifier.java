// Stand-in for the server host: AttributeModifier. Not the real API.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String getName, double getAmount) {
}
