// Stand-in for the server host: a profile property. Not the real API.
package com.mojang.authlib.properties;

public record Property(String getName, String getValue) {
}
