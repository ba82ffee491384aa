// Stand-in for the server host: a world as the region plug-in sees it. Not the real API.
package com.sk89q.worldedit.world;

/** Known by name only. */
public record World(String getName) {
}
