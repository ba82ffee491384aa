// Stand-in for the server host: a data fixer type. Not the real API.
package com.mojang.datafixers.types;

public class Type<A> {
}
