// Stand-in for the server host: Cat. Not the real API.
package org.bukkit.entity;

public interface Cat extends Mob {
}
