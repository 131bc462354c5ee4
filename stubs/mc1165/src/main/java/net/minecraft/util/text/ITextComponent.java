// Stand-in for Minecraft 1.16.5's text component.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text, or the key of a translated text. */
    String getString();
}
