// Stand-in for Forge 47's (Minecraft 1.20.1) RegisterKeyMappingsEvent: adds a key mapping to the game's key mappings.
package net.minecraftforge.client.event;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    public void register(KeyMapping key) {
        options.f_92059_ = ArrayUtils.add(options.f_92059_, key);
    }
}
