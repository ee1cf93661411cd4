// Stand-in for Minecraft 1.20.1's ServerPlayer (not the game's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { receive((actionBar ? "(action bar) " : "") + message.getString()); }
    public void m_213846_(Component message) { receive(message.getString()); }

    private void receive(String text) {
        String plain = text.replaceAll("§.", "");
        messages.add(plain);
        System.out.println("[" + m_6302_() + "] " + plain);
    }
}
