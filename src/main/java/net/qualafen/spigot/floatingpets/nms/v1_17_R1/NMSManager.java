/*
 * Bridges the plugin to the server for one game version: it registers a custom entity type, spawns
 * pet entities from it and sends per-player packets. registerEntity must run before constructPet,
 * because constructPet spawns from the petEntityType field that registerEntity sets and would
 * otherwise hit a null. The name tag helpers move an armor stand onto a pet and toggle its helmet
 * for one client only. getAttributeModifiers reads an item's modifier amounts into plain maps.
 */
package net.qualafen.spigot.floatingpets.nms.v1_17_R1;

import com.google.common.collect.Multimap;
import com.mojang.datafixers.DataFixUtils;
import com.mojang.datafixers.types.Type;
import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.qualafen.spigot.floatingpets.api.model.NMSPet;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.nms.PetPathfinding;
import net.qualafen.spigot.floatingpets.nms.v1_17_R1.pathfinder.Pathfinding;
import net.minecraft.SharedConstants;
import net.minecraft.core.BlockPosition;
import net.minecraft.core.IRegistry;
import net.minecraft.network.protocol.game.PacketPlayOutEntityEquipment;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.util.datafix.DataConverterRegistry;
import net.minecraft.util.datafix.fixes.DataConverterTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EnumCreatureType;
import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.entity.ai.attributes.AttributeBase;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.decoration.EntityArmorStand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftItemStack;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.EntityEquipment;

/**
 * Handles the management of custom entity registry, construction of custom entities,
 * pathfinding additions and inserts among other nms related tasks
 */
public class NMSManager implements net.qualafen.spigot.floatingpets.api.nms.NMSManager {
    /**
     * Null until registerEntity stores the registered type; constructPet spawns every pet from it.
     */
    private EntityTypes<Entity> petEntityType;

    @Override
    public void registerEntity() {
        // Looks up the data converter schema for the running world version and takes the type map
        // of one of its choice types, which the next step adds an entry to.
        Map<String, Type<?>> types = DataConverterRegistry.a()
                .getSchema(DataFixUtils.makeKey(SharedConstants.getGameVersion().getWorldVersion()))
                .findChoiceType(DataConverterTypes.q).types();

        String customName = "floatingpet";

        /* Reuse the cat's data fixer type for the custom entity */
        types.put("minecraft:" + customName, types.get("minecraft:cat"));

        // The factory lambda ignores its type argument and builds a FloatingPet_v1_17_R1 for the
        // given world; the builder is finished under the id "floatingpet".
        EntityTypes<Entity> petType = EntityTypes.Builder.a((entityTypes, world) -> new FloatingPet_v1_17_R1(world),
                EnumCreatureType.b).a(customName);

        /* Register FloatingPet entity */
        this.petEntityType = IRegistry.a(IRegistry.Y, customName, petType);
    }

    @Override
    public NMSPet constructPet(Location location, Pet pet, PetPathfinding pathfinding) {
        org.bukkit.World world = location.getWorld();

        if (world == null) {
            return null;
        }

        // A missing pathfinding falls back to a fresh Pathfinding, so construct never receives
        // null from here.
        if (pathfinding == null) {
            pathfinding = new Pathfinding();
        }

        // Spawns at a block position built from the location's coordinates with
        // SpawnReason.CUSTOM; the remaining nulls and false flags are passed straight through.
        Entity entity = this.petEntityType.spawnCreature(((CraftWorld) world).getHandle(), null, null, null, new BlockPosition(location.getX(), location.getY(), location.getZ()),
                null, false, false, CreatureSpawnEvent.SpawnReason.CUSTOM);

        FloatingPet_v1_17_R1 nmsPet = (FloatingPet_v1_17_R1) entity;

        // Casting null is legal in Java, so a failed spawn is caught here after the cast and
        // returns null without calling construct.
        if (nmsPet == null) {
            return null;
        }

        nmsPet.construct(pet, pathfinding);

        return nmsPet;
    }

    @Override
    public void teleport(ArmorStand nameTag, org.bukkit.entity.Entity entity) {
        EntityArmorStand armorStand = ((CraftArmorStand) nameTag).getHandle();
        Entity petHandle = ((CraftEntity) entity).getHandle();

        // Copies the pet's position and both rotation values directly onto the armor stand handle.
        armorStand.setLocation(petHandle.locX(), petHandle.locY(), petHandle.locZ(), petHandle.getYRot(), petHandle.getXRot());
    }

    @Override
    public void hide(Pet pet, Player player) {
        this.setVisible(player, pet, false);
    }

    @Override
    public void show(Pet pet, Player player) {
        this.setVisible(player, pet, true);
    }

    private void setVisible(Player player, Pet pet, boolean visible) {
        ArmorStand nameTag = pet.getNameTag();
        CraftEntity craftEntity = (CraftEntity) nameTag;
        Entity nmsEntity = craftEntity.getHandle();
        EntityPlayer playerHandle = this.getPlayerHandle(player);

        EntityEquipment equipment = pet.getNameTag().getEquipment();

        if (equipment == null) {
            return;
        }

        // When visible, the slot carries a copy of the name tag's real helmet; otherwise the stack
        // made from Items.a is sent in its place.
        List<Pair<EnumItemSlot, ItemStack>> pairs = Collections.singletonList(
                new Pair<>(
                        EnumItemSlot.f, visible ? CraftItemStack.asNMSCopy(equipment.getHelmet()) : Items.a.createItemStack()
                )
        );

        PacketPlayOutEntityEquipment entityEquipmentPacket = new PacketPlayOutEntityEquipment(
                nameTag.getEntityId(),
                pairs
        );

        // The packet goes only to this player's connection, so other players and the server-side
        // equipment are unaffected.
        playerHandle.b.sendPacket(entityEquipmentPacket);
    }

    @Override
    public Map<String, List<Double>> getAttributeModifiers(org.bukkit.inventory.ItemStack stack) {
        Map<String, List<Double>> attributeModifiers = new HashMap<>();
        Item item = CraftItemStack.asNMSCopy(stack).getItem();

        Multimap<AttributeBase, AttributeModifier> attributes = item.a(EnumItemSlot.a);

        // Modifiers are grouped per attribute and only each modifier's amount is kept; for
        // example, two modifiers of 2.0 and 0.5 on one attribute become name -> [2.0, 0.5].
        for (Map.Entry<AttributeBase, Collection<AttributeModifier>> entry : attributes.asMap().entrySet()) {
            List<Double> values = entry.getValue().stream().map(AttributeModifier::getAmount).collect(Collectors.toList());

            attributeModifiers.put(entry.getKey().getName(), values);
        }

        return attributeModifiers;
    }

    private EntityPlayer getPlayerHandle(Player player) {
        return ((CraftPlayer) player).getHandle();
    }
}
