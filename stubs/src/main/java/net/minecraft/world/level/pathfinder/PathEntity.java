// Stand-in for the server host: PathEntity. Not the real API.
package net.minecraft.world.level.pathfinder;

public record PathEntity(double x, double y, double z) {
}
