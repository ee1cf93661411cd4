// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Objective[] displaySlots = new Objective[19];
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    /**
     * A taken name gives back the existing objective, unlike the game, which throws.
     */
    public Objective addObjective(String name) { return objectives.computeIfAbsent(name, n -> new Objective(this, n)); }
    public Objective m_83416_(int slot) { return displaySlots[slot]; }
    public void m_7136_(int slot, Objective objective) { displaySlots[slot] = objective; }
    public Collection<Objective> m_83466_() { return objectives.values(); }

    public void m_83502_(Objective objective) {
        objectives.remove(objective.m_83320_());
        for (int i = 0; i < displaySlots.length; i++) if (displaySlots[i] == objective) displaySlots[i] = null;
    }

    public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
    public PlayerTeam m_83489_(String name) { return teams.get(name); }

    public PlayerTeam m_83492_(String name) {
        PlayerTeam team = new PlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    public boolean m_6546_(String player, PlayerTeam team) {
        PlayerTeam old = teamsByPlayer.put(player, team);
        if (old != null) old.m_6809_().remove(player);
        return team.m_6809_().add(player);
    }

    /**
     * There is no check that the player is on this team, unlike the game, which throws.
     */
    public void m_6519_(String player, PlayerTeam team) {
        teamsByPlayer.remove(player);
        team.m_6809_().remove(player);
    }

    public void m_83475_(PlayerTeam team) {
        teams.remove(team.m_5758_());
        team.m_6809_().forEach(teamsByPlayer::remove);
    }
}
