// Stand-in for Minecraft 1.16.5's input mappings: a key is its type and GLFW key code.
package net.minecraft.client.util;

public class InputMappings {
    public record Input(Type type, int keyCode) {
    }

    public enum Type {
        KEYSYM;

        public Input func_197944_a(int keyCode) {
            return new Input(this, keyCode);
        }
    }
}
