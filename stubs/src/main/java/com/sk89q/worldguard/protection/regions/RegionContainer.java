// Stand-in for the server host: all regions. Not the real API.
package com.sk89q.worldguard.protection.regions;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldguard.protection.ApplicableRegionSet;

/** The regions of every world; the stand-in adds them and clears them for a new server. */
public class RegionContainer {

    private final List<ProtectedRegion> regions = new ArrayList<>();

    public RegionQuery createQuery() {
        return location -> new ApplicableRegionSet(regions.stream().filter(r -> r.contains(location)).toList());
    }

    public List<ProtectedRegion> getRegions() { return regions; }
}
