// Stand-in for Forge's FMLClientSetupEvent (shared by Forge 36 and 47).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
