// Stand-in for the server host: a 1.16 mob goal (compile only). Not the real API.
package net.minecraft.server.v1_16_R3;

/** a() tells whether the goal may run, c() runs it. */
public abstract class PathfinderGoal {

    public abstract boolean a();

    public void c() {
    }
}
