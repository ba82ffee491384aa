// Stand-in for the server host: PlayerConnection. Not the real API.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.PacketPlayOutEntityEquipment;
import net.minecraft.server.level.EntityPlayer;

import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

public record PlayerConnection(EntityPlayer player) {
    /**
     * Only equipment packets do anything here: each slot is printed, not sent to a client, and
     * every other packet is dropped.
     */
    public void sendPacket(Object packet) {
        if (packet instanceof PacketPlayOutEntityEquipment p) p.getSlots().forEach(slot -> CraftServer.print("[" + player.getProfile().getName()
                + "] sees entity " + p.getEntityId() + " helmet: " + slot.getSecond().getBukkitStack().getType()));
    }
}
