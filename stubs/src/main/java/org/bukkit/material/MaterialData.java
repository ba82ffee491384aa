// Stand-in for the server host: legacy material data. Not the real API.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final Material type;

    public MaterialData(Material type) { this.type = type; }

    public Material getItemType() { return type; }
}
