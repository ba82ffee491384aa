package net.qualafen.spigot.floatingpets.api.util;

import java.lang.reflect.Field;

/**
 * Reads fields that server internals keep private.
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    /**
     * Reads the field declared on {@code declaring} (not a subclass) from {@code object}.
     */
    public static Object getPrivateField(String name, Object object, Class<?> declaring) {
        try {
            // getDeclaredField finds private fields but not inherited ones, hence the declaring
            // class is passed.
            Field field = declaring.getDeclaredField(name);
            // Needed because the field is private.
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The checked exceptions become unchecked, so callers need no try block.
            throw new IllegalStateException("Cannot read field " + name + " of " + declaring.getName(), e);
        }
    }
}
