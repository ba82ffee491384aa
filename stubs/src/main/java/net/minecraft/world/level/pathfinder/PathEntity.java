// Stand-in for the server host: a path (1.17 names); here only its end. Not the real API.
package net.minecraft.world.level.pathfinder;

public record PathEntity(double x, double y, double z) {
}
