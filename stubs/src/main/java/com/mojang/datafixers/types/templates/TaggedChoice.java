// Stand-in for the server host: a tagged choice of data fixer types. Not the real API.
package com.mojang.datafixers.types.templates;

import com.mojang.datafixers.types.Type;

import java.util.Map;

public class TaggedChoice {
    /** Types by tag. */
    public static class TaggedChoiceType<K> {
        private final Map<K, Type<?>> types;

        public TaggedChoiceType(Map<K, Type<?>> types) { this.types = types; }

        public Map<K, Type<?>> types() { return types; }
    }
}
