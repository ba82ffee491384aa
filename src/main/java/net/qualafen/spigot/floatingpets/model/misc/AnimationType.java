package net.qualafen.spigot.floatingpets.model.misc;

/**
 * How a pet moves while it stands idle next to its owner.
 */
public enum AnimationType {
    /**
     * NONE leaves an idle pet where it is; the other values name the idle movement used.
     */
    NONE, CIRCLE, FLOAT, LOOK_AROUND
}
