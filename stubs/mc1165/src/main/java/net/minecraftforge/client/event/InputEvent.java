// Stand-in for Forge 36's (Minecraft 1.16.5) input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;

        /**
         * Keeps key only; Forge keeps all four.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }
}
