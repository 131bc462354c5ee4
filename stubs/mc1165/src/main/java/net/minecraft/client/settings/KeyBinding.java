// Stand-in for Minecraft 1.16.5's key binding: down while its key is held.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final Map<InputMappings.Input, KeyBinding> HASH = new HashMap<>();
    private boolean pressed;

    public KeyBinding(String description, InputMappings.Type type, int keyCode, String category) {
        HASH.put(type.func_197944_a(keyCode), this);
    }

    /** The key is held (true) or let go (false). */
    public static void func_197980_a(InputMappings.Input key, boolean held) {
        KeyBinding binding = HASH.get(key);
        if (binding != null) {
            binding.pressed = held;
        }
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
