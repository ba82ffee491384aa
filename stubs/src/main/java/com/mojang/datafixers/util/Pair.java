// Stand-in for the server host: Pair. Not the real API.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
}
