/*
 * Base for pet features whose settings come from a configuration section. Each Type takes its
 * value keys from the constants of a key enum. A Type can also convert raw values and marks
 * whether upgrades reapply the feature. parse fills the values map, and the typed getters read
 * from it, falling back to zero or false. Subclasses implement apply and may override onDisable
 * and requiresActivation. The disabled and activated flags are only stored here; callers set them.
 */
package net.qualafen.spigot.floatingpets.api.model.feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.AttackKeys;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.AttributeKeys;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.BeaconKeys;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.HealthRegenerationKeys;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.LightKeys;
import net.qualafen.spigot.floatingpets.api.model.feature.keys.RidingKeys;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.util.SerializationUtil;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.potion.PotionEffect;

public abstract class PetFeature {

    private final Type type;
    /**
     * Keys are the uppercase constant names from the type's key enum, such as "SPEED", not the
     * lowercase config keys.
     */
    private final Map<String, Object> values = new HashMap<>();
    private boolean disabled;
    private boolean activated;

    protected PetFeature(Type type) {
        this.type = type;
    }


    /**
     * A null section leaves the values unchanged. For each key of the type, it reads the lowercase
     * form, for example "max_duration" for RIDING's MAX_DURATION. It skips missing keys, runs
     * Type.parse, and stores the result under the uppercase name. Values parsed earlier stay
     * unless the same key is read again.
     */
    public void parse(ConfigurationSection valuesSection) {
        if (valuesSection == null) {
            return;
        }
        for (String key : type.getKeys()) {
            Object obj = valuesSection.get(key.toLowerCase(Locale.ROOT));

            if (obj == null) {
                continue;
            }

            obj = type.parse(key, obj);

            values.put(key, obj);
        }
    }

    public abstract void apply(Pet entity, FPPlugin plugin);

    public boolean getBooleanValue(Enum<?> valueKey) {
        return this.getBooleanValue(valueKey, false);
    }

    /**
     * A missing entry or one that isn't a Number gives 0. Fractions are truncated by intValue; for
     * example, 2.9 becomes 2.
     */
    public int getIntValue(Enum<?> valueKey) {
        Number number = this.getNumberValue(valueKey);
        if (number == null) {
            return 0;
        }
        return number.intValue();
    }

    public double getDoubleValue(Enum<?> valueKey) {
        Number number = this.getNumberValue(valueKey);
        if (number == null) {
            return 0D;
        }
        return number.doubleValue();
    }

    /**
     * Any non-Number value, such as a string holding digits, is treated as absent.
     */
    private Number getNumberValue(Enum<?> valueKey) {
        Object o = this.getValue(valueKey);
        if (!(o instanceof Number)) {
            return null;
        }
        return (Number) o;
    }

    public boolean getBooleanValue(Enum<?> valueKey, boolean defaultValue) {
        Object o = this.getValue(valueKey);
        if (!(o instanceof Boolean)) {
            return defaultValue;
        }
        return (boolean) o;
    }

    /**
     * The lookup uses only the constant's name, so any enum whose constant has a matching name
     * finds the entry.
     */
    public Object getValue(Enum<?> valueKey) {
        return values.get(valueKey.name());
    }

    /**
     * Entries are merged over the existing ones, and the caller's keys replace any values already
     * set.
     */
    public void putAll(Map<String, Object> values) {
        this.values.putAll(values);
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void onDisable(Pet pet) {

    }

    public boolean requiresActivation() {
        return false;
    }



    public Type getType() {
        return type;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public enum Type {

        ATTRIBUTE(AttributeKeys.class, true), HEALTH_REGENERATION(HealthRegenerationKeys.class),
        ATTACK(AttackKeys.class), RIDING(RidingKeys.class), LIGHT(LightKeys.class),
        /**
         * Only the EFFECTS key is converted. A list of strings becomes a PotionEffect array
         * through SerializationUtil. A non-list EFFECTS value, or any other key, becomes an empty
         * ArrayList.
         */
        BEACON(BeaconKeys.class, false, (key, object) -> {

            if (key.equals(BeaconKeys.EFFECTS.name())) {
                if (!(object instanceof List)) {
                    return new ArrayList<PotionEffect>();
                }
                List<String> stringList = (List<String>) object;

                return stringList.stream().map(SerializationUtil::deserializePotionEffect)
                        .toArray(PotionEffect[]::new);
            }

            return new ArrayList<PotionEffect>();
        });

        private final String[] keys;
        private final BiFunction<String, Object, Object> parseFunction;
        private final boolean reApplyOnUpgrade;

        Type(Class<? extends Enum<?>> keyEnumClass) {
            this(keyEnumClass, false);
        }
        Type(Class<? extends Enum<?>> keyEnumClass, boolean reApplyOnUpgrade) {
            this(keyEnumClass, reApplyOnUpgrade, null );
        }

        /**
         * Keys come from the constant names of keyEnumClass, in declaration order. A null
         * parseFunction means values are stored as read. Only ATTRIBUTE passes true for
         * reApplyOnUpgrade.
         */
        Type(Class<? extends Enum<?>> keyEnumClass,
                                 boolean reApplyOnUpgrade,
                                 BiFunction<String, Object, Object> parseFunction) {
            this.keys = Arrays.stream(keyEnumClass.getEnumConstants())
                .map(Enum::name)
                .toArray(String[]::new);
            this.parseFunction = parseFunction;
            this.reApplyOnUpgrade = reApplyOnUpgrade;
        }

        public boolean isReApplyOnUpgrade() {
            return reApplyOnUpgrade;
        }
        public String[] getKeys() {
            return keys;
        }

        /**
         * Returns the input unchanged when this type has no parse function.
         */
        public Object parse(String key, Object input) {
            return parseFunction != null ? parseFunction.apply(key, input) : input;
        }

    }
}
