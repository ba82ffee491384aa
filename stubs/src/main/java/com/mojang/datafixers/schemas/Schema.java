// Stand-in for the server host: a data fixer schema. Not the real API.
package com.mojang.datafixers.schemas;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;
import com.mojang.datafixers.types.templates.TaggedChoice;

import java.util.HashMap;
import java.util.Map;

public class Schema {
    private final Map<String, TaggedChoice.TaggedChoiceType<String>> choices = new HashMap<>();

    /** The choice type of a reference, e.g. entity ids to their types (minecraft:cat is known). */
    public TaggedChoice.TaggedChoiceType<String> findChoiceType(DSL.TypeReference reference) {
        return choices.computeIfAbsent(reference.typeName(), name -> {
            Map<String, Type<?>> types = new HashMap<>();
            types.put("minecraft:cat", new Type<>());
            return new TaggedChoice.TaggedChoiceType<>(types);
        });
    }
}
