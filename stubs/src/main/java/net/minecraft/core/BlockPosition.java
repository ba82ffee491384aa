// Stand-in for the server host: a block position (1.17 names). Not the real API.
package net.minecraft.core;

public class BlockPosition {
    private final int x, y, z;

    public BlockPosition(double x, double y, double z) {
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
