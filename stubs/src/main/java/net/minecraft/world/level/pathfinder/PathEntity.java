// Stand-in for the server host: a path (1.17 names); here only its end. Not the real API.
package net.minecraft.world.level.pathfinder;

public class PathEntity {
    public final double x, y, z;

    public PathEntity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
