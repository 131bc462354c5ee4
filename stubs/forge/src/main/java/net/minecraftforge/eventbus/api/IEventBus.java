// Stand-in for Forge's event bus interface (shared by Forge 36 and 47).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class: its static @SubscribeEvent methods; an object: its instance @SubscribeEvent methods. */
    void register(Object target);

    boolean post(Event event);
}
