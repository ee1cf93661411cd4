// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.core.particles;

public class ParticleTypes { public static final ParticleOptions f_123812_ = () -> "minecraft:explosion_emitter"; }
