// Stand-in for Forge (not Forge's code).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Answers whether the event was cancelled. */
    boolean post(Event event);
}
