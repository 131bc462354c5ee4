// Stand-in for Minecraft 1.20.1's formatted text.
package net.minecraft.network.chat;

public interface FormattedText {
    /** The text, or the key of a translated text. */
    String getString();
}
