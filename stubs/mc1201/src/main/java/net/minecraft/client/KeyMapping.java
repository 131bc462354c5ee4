// Stand-in for Minecraft 1.20.1's key mapping: down while its key is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        MAP.put(type.m_84895_(keyCode), this);
    }

    /** The key is held (true) or let go (false). */
    public static void m_90837_(InputConstants.Key key, boolean held) {
        KeyMapping mapping = MAP.get(key);
        if (mapping != null) {
            mapping.isDown = held;
        }
    }

    public boolean m_90857_() {
        return isDown;
    }
}
