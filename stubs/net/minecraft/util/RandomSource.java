// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.util;

@FunctionalInterface
public interface RandomSource { float m_188501_(); }
