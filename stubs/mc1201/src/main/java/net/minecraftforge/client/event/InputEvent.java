// Stand-in for Forge 47's (Minecraft 1.20.1) input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;

        /**
         * Keeps key only, unlike Forge.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }
}
