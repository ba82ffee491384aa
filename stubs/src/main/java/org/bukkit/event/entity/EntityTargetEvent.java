// Stand-in for the server host: target reasons. Not the real API.
package org.bukkit.event.entity;

public interface EntityTargetEvent {

    enum TargetReason { CUSTOM, CLOSEST_PLAYER, FORGOT_TARGET }
}
