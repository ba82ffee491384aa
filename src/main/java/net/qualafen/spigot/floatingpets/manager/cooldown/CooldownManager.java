package net.qualafen.spigot.floatingpets.manager.cooldown;

/**
 * Placeholder for command cooldowns; no command uses one yet.
 */
public class CooldownManager {
}
