// Stand-in for the server host: a tagged choice of data fixer types. Not the real API.
package com.mojang.datafixers.types.templates;

import com.mojang.datafixers.types.Type;

import java.util.Map;

public class TaggedChoice {
    public record TaggedChoiceType<K>(Map<K, Type<?>> types) {
    }
}
