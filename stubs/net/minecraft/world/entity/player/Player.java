// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu() {};
    private final Abilities abilities = new Abilities();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        // Offline-mode players have a UUID made from their name.
        m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public Scoreboard m_36329_() { return ((ServerLevel) m_9236_()).getServer().m_129896_(); }
    public String m_6302_() { return name; }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    /**
     * The eye height stays at the standing 1.62, whereas the game's player lowers it while
     * crouching or swimming.
     */
    @Override
    public double m_20188_() { return m_20186_() + 1.62; }

    public Abilities m_150110_() { return abilities; }
    public abstract void m_5661_(Component message, boolean actionBar);
}
