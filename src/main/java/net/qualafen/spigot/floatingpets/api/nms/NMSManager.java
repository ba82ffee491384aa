/*
 * Declares the bridge to server internals: registering the custom entity, building an NMSPet at a
 * location with a pathfinding helper, moving an armor stand onto an entity, hiding or showing a
 * pet for its owner, and reading an item's attribute modifiers.
 */
package net.qualafen.spigot.floatingpets.api.nms;

import java.util.List;
import java.util.Map;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface NMSManager {

    void registerEntity();

    NMSPet constructPet(Location location, Pet pet, PetPathfinding pathfinding);

    void teleport(ArmorStand stand, Entity entity);

    void hide(Pet pet, Player owner);

    void show(Pet pet, Player owner);

    Map<String, List<Double>> getAttributeModifiers(ItemStack stack);
}
