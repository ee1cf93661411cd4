// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** What the player was sent, without colour codes. */
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { receive(message, actionBar ? "(action bar) " : ""); }

    public void m_213846_(Component message) { receive(message, ""); }

    /**
     * Records and prints the message here, unlike the game, which sends it to the client.
     */
    private void receive(Component message, String where) {
        messages.add(message.getString().replaceAll("§.", ""));
        System.out.println("[" + m_6302_() + "] " + where + messages.get(messages.size() - 1));
    }
}
