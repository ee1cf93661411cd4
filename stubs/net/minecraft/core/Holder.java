// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> { T m_203334_(); }
