// Stand-in for the server host: Property. Not the real API.
package com.mojang.authlib.properties;

public record Property(String getName, String getValue) {
}
