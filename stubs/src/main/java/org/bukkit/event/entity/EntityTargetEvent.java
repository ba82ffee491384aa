// Stand-in for the server host: a mob chooses a target. Not the real API.
package org.bukkit.event.entity;

/** Only the reasons, which the server's mob code takes; the event itself is not fired. */
public final class EntityTargetEvent {

    private EntityTargetEvent() {
    }

    public enum TargetReason { CUSTOM, CLOSEST_PLAYER, FORGOT_TARGET }
}
