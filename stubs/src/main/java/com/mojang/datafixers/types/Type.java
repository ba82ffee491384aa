// Stand-in for the server host: Type. Not the real API.
package com.mojang.datafixers.types;

public class Type<A> {
}
