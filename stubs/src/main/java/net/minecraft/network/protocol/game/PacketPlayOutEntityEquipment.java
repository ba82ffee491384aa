// Stand-in for the server host: the equipment packet (1.17 names). Not the real API.
package net.minecraft.network.protocol.game;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.item.ItemStack;

public class PacketPlayOutEntityEquipment {
    private final int entityId;
    private final List<Pair<EnumItemSlot, ItemStack>> slots;

    public PacketPlayOutEntityEquipment(int entityId, List<Pair<EnumItemSlot, ItemStack>> slots) {
        this.entityId = entityId;
        this.slots = slots;
    }

    public int getEntityId() { return entityId; }

    public List<Pair<EnumItemSlot, ItemStack>> getSlots() { return slots; }
}
