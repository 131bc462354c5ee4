// Stand-in for Minecraft 1.20.1's input constants: a key is its type and GLFW key code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(Type type, int value) {
    }

    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) {
            return new Key(this, keyCode);
        }
    }
}
