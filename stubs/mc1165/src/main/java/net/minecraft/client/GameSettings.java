// Stand-in for Minecraft 1.16.5's game settings: the key bindings.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
