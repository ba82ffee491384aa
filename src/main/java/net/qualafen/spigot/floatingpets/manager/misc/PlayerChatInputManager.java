/*
 * Diverts a player's next chat messages to a registered callback instead of public chat.
 * requestInput stores the request under the player's UUID and sends a localized prompt.
 * handleChat, fed asynchronous chat events, cancels each message from a player with a pending
 * request and hands it to the callback. A true result clears the request, and false re-prompts and
 * keeps it. Each player has at most one pending request, and a new one replaces the old.
 */
package net.qualafen.spigot.floatingpets.manager.misc;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.qualafen.spigot.floatingpets.FloatingPets;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatInputManager {

    // Chat arrives on async threads while prompts are registered on the main thread.
    private final Map<UUID, InputRequest> activeInput = new ConcurrentHashMap<>();
    private final FloatingPets plugin;

    public PlayerChatInputManager(FloatingPets plugin) {
        this.plugin = plugin;
    }

    public void requestInput(Player player, InputRequest request) {
        activeInput.put(player.getUniqueId(), request);
        // The prompt key comes from the action name, so RENAME sends the "input.rename" message.
        plugin.getLocalization().sendMessage(player, "input." + request.getAction().name().toLowerCase(Locale.ROOT));
    }

    public void requestInput(Player player, Action action, Function<String, Boolean> messageConsumer) {
        requestInput(player, new InputRequest(action, messageConsumer));
    }

    public void handleChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        String message = event.getMessage();

        InputRequest request = activeInput.get(player.getUniqueId());
        if(request == null) return;
        // The message is cancelled so the player's answer is not broadcast to chat.
        event.setCancelled(true);
        // The callback runs on the asynchronous chat thread, not the main thread.
        if(request.getConsumer().apply(message)) {
            activeInput.remove(player.getUniqueId());
        } else {
            // Re-registering the same request resends the prompt, so the player is asked again
            // until the callback accepts.
            requestInput(player, request);
        }
    }

    /**
     * Pairs the prompt action with the callback, which returns true once the input is accepted.
     */
    public static class InputRequest {

        private final Action action;
        private final Function<String, Boolean> function;

        public InputRequest(Action action, Function<String, Boolean> function) {
            this.action = action;
            this.function = function;
        }

        public Action getAction() { return action; }
        public Function<String, Boolean> getConsumer() { return function; }

    }

    public enum Action {
        RENAME
    }
}
