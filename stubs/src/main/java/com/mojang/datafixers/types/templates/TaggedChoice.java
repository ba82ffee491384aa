// Stand-in for the server host: TaggedChoice. Not the real API.
package com.mojang.datafixers.types.templates;

import com.mojang.datafixers.types.Type;

import java.util.Map;

public class TaggedChoice {
    public record TaggedChoiceType<K>(Map<K, Type<?>> types) {
    }
}
