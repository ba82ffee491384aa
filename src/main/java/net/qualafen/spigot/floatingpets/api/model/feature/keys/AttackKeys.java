/*
 * Its constant names become the ATTACK feature's value keys, read in lowercase.
 */
package net.qualafen.spigot.floatingpets.api.model.feature.keys;

public enum AttackKeys {
    TARGET_HIT_OWNER, OWNER_HIT_TARGET, DISABLED_TARGETS
}
