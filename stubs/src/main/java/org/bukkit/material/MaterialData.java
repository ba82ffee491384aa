// Stand-in for the server host: MaterialData. Not the real API.
package org.bukkit.material;

import org.bukkit.Material;

public record MaterialData(Material getItemType) {
}
