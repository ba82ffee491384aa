// Stand-in for the server host: PacketPlayOutEntityEquipment. Not the real API.
package net.minecraft.network.protocol.game;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.item.ItemStack;

public record PacketPlayOutEntityEquipment(int getEntityId, List<Pair<EnumItemSlot, ItemStack>> getSlots) {
}
