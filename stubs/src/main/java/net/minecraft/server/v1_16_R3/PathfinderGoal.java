// Stand-in for the server host: 1.16 goal. Not the real API.
package net.minecraft.server.v1_16_R3;

public abstract class PathfinderGoal {

    public abstract boolean a();

    public void c() {
    }
}
