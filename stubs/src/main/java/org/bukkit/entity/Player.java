// Stand-in for the server host: Player. Not the real API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard);
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
    boolean performCommand(String command);
    Spigot spigot();

    abstract class Spigot {
        public abstract void sendMessage(ChatMessageType type, BaseComponent... components);
    }
}
