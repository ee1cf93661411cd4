// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard { }
