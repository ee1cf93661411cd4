// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.core.particles;

@FunctionalInterface
public interface ParticleOptions { String writeToString(); }
