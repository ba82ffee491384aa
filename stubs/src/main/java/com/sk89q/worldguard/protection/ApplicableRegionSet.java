// Stand-in for the server host: the regions at a position. Not the real API.
package com.sk89q.worldguard.protection;

import java.util.Iterator;
import java.util.List;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/** The regions found, to iterate over. */
public record ApplicableRegionSet(List<ProtectedRegion> regions) implements Iterable<ProtectedRegion> {

    @Override
    public Iterator<ProtectedRegion> iterator() { return regions.iterator(); }
}
