// Stand-in for the server host: legacy material data. Not the real API.
package org.bukkit.material;

import org.bukkit.Material;

public record MaterialData(Material getItemType) {
}
