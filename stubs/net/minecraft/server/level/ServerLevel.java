// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }

    public ServerPlayer player(String name) {
        for (ServerPlayer player : players) if (player.m_6302_().equals(name)) return player;
        return null;
    }

    public Entity getEntity(UUID uuid) {
        List<Entity> all = new ArrayList<>(players);
        all.addAll(entities);
        for (Entity entity : all) if (entity.m_20148_().equals(uuid)) return entity;
        return null;
    }

    /**
     * Prints and returns the requested count, unlike the game, which returns how many players the
     * particles were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particle " + type.writeToString() + " at " + format(x, y, z));
        return count;
    }
}
