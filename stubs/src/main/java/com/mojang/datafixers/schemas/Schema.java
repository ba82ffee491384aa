// Stand-in for the server host: Schema. Not the real API.
package com.mojang.datafixers.schemas;

import com.mojang.datafixers.types.Type;
import com.mojang.datafixers.types.templates.TaggedChoice;

import java.util.*;

public class Schema {
    private final Map<String, TaggedChoice.TaggedChoiceType<String>> choices = new HashMap<>();

    /**
     * Each reference here gets a map holding only minecraft:cat, not every entity type as in the
     * game.
     */
    public TaggedChoice.TaggedChoiceType<String> findChoiceType(String reference) {
        return choices.computeIfAbsent(reference, name -> new TaggedChoice.TaggedChoiceType<>(new HashMap<>(Map.of("minecraft:cat", new Type<>()))));
    }
}
