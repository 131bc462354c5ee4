// Stand-in for Minecraft 1.20.1's text box: takes typed characters only while focused, up to its max length;
// backspace (259) deletes the last one.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String value = "";
    private int maxLength = 32;
    private boolean focused;
    private boolean visible = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Color ignored here, unlike Minecraft.
     */
    public void m_94202_(int color) {
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String m_94155_() {
        return value;
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_93696_() {
        return focused;
    }

    public void m_94194_(boolean visible) {
        this.visible = visible;
    }

    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    public int m_5711_() {
        return width;
    }

    public int m_93694_() {
        return height;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        if (visible) {
            RenderSystem.text(value, x + 4, y + (height - 8) / 2);
        }
    }

    /**
     * Appends at the end, with no cursor or character filter, unlike Minecraft.
     */
    public boolean m_5534_(char chr, int modifiers) {
        if (!focused || value.length() >= maxLength) {
            return false;
        }
        value += chr;
        return true;
    }

    /**
     * Only backspace, at the end; Minecraft also handles cursor keys and delete.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != 259 || value.isEmpty()) {
            return false;
        }
        value = value.substring(0, value.length() - 1);
        return true;
    }
}
