// Stand-in for Minecraft 1.20.1's font: 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public int m_92852_(FormattedText text) {
        return 6 * text.getString().length();
    }
}
