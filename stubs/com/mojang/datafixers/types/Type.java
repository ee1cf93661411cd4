// Stand-in for Mojang's DataFixerUpper (not its code).
package com.mojang.datafixers.types;

public abstract class Type<A> { }
