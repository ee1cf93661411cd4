// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {

    /** Sends the slots to the client; the stand-in has no client apart from the server. */
    public void m_38946_() { }
}
