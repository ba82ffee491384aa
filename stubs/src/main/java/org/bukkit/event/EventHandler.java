// Stand-in for the server host: handler mark. Not the real API.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

    // Skips events already cancelled.
    boolean ignoreCancelled() default false;
}
