// Stand-in for the server host: a player's connection (1.17 names). Not the real API.
package net.minecraft.server.network;

import com.mojang.datafixers.util.Pair;

import net.minecraft.network.protocol.game.PacketPlayOutEntityEquipment;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.world.entity.EnumItemSlot;
import net.minecraft.world.item.ItemStack;

import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

public class PlayerConnection {
    private final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) { this.player = player; }

    public void sendPacket(Object packet) {
        if (!(packet instanceof PacketPlayOutEntityEquipment equipment)) return;
        for (Pair<EnumItemSlot, ItemStack> pair : equipment.getSlots()) {
            String slot = pair.getFirst() == EnumItemSlot.f ? "helmet" : pair.getFirst().name();
            CraftServer.print("[" + player.getProfile().getName() + "] sees entity " + equipment.getEntityId() + " " + slot + ": "
                    + pair.getSecond().getBukkitStack().getType());
        }
    }
}
