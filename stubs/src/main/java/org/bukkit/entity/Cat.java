// Stand-in for the server host: a cat. Not the real API.
package org.bukkit.entity;

public interface Cat extends Mob {
}
