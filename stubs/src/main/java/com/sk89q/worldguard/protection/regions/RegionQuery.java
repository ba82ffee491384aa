// Stand-in for the server host: a region lookup. Not the real API.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

/** Finds the regions holding a position. */
public interface RegionQuery {

    ApplicableRegionSet getApplicableRegions(Location location);
}
