// Stand-in for the server host: NavigationAbstract. Not the real API.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.level.pathfinder.PathEntity;

public class NavigationAbstract {
    private final EntityInsentient mob;
    private PathEntity path;
    private double speed;

    public NavigationAbstract(EntityInsentient mob) { this.mob = mob; }

    /**
     * Returns a straight line to the point and ignores accuracy and blocks, while the game
     * searches for a path and can return null.
     */
    public PathEntity a(double x, double y, double z, int accuracy) { return new PathEntity(x, y, z); }

    public boolean a(PathEntity path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public void doTick() {
        if (path == null) return;
        double dx = path.x() - mob.locX(), dy = path.y() - mob.locY(), dz = path.z() - mob.locZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * mob.attributes.get("generic.movement_speed");
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        if (distance <= step) {
            mob.setLocation(path.x(), path.y(), path.z(), yaw, mob.getXRot());
            path = null;
        } else {
            double f = step / distance;
            mob.setLocation(mob.locX() + dx * f, mob.locY() + dy * f, mob.locZ() + dz * f, yaw, mob.getXRot());
        }
    }
}
