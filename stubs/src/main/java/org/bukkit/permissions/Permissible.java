// Stand-in for the server host: permissions. Not the real API.
package org.bukkit.permissions;

public interface Permissible {

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean value);
}
