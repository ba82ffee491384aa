// Stand-in for the server host: BlockPosition. Not the real API.
package net.minecraft.core;

public record BlockPosition(int getX, int getY, int getZ) {
    public BlockPosition(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
