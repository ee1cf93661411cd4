// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;

public class PlayerTeam {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.name = name;
    }

    public String m_5758_() { return name; }

    /** The stand-in shows no team names, so the display name is not kept. */
    public void m_83353_(Component displayName) { }

    public Collection<String> m_6809_() { return players; }
}
