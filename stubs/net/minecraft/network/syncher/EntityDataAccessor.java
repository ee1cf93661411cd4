// Stand-in for Minecraft 1.20.1's EntityDataAccessor (not the game's code).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> { }
