// Stand-in for the server host: region world. Not the real API.
package com.sk89q.worldedit.world;

public record World(String getName) {
}
