// Stand-in for the server host: something that holds permissions. Not the real API.
package org.bukkit.permissions;

/** Permission checks and operator status. */
public interface Permissible {

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean value);
}
