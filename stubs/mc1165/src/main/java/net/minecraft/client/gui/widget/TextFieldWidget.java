// Stand-in for Minecraft 1.16.5's text box: takes typed characters only while focused, up to its max length;
// backspace (259) deletes the last one.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget {
    public int field_230690_l_;
    public int field_230691_m_;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private boolean visible = true;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int maxLength) {
        // Text already longer is kept here, while Minecraft's text box cuts it to the new length.
        this.maxLength = maxLength;
    }

    public void func_146193_g(int color) {
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_230999_j_() {
        return focused;
    }

    public void func_146189_e(boolean visible) {
        this.visible = visible;
    }

    public int func_230998_h_() {
        return width;
    }

    public int func_238483_d_() {
        return height;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float delta) {
        if (visible) {
            RenderSystem.text(text, field_230690_l_ + 4, field_230691_m_ + (height - 8) / 2);
        }
    }

    public boolean func_231042_a_(char chr, int modifiers) {
        if (!focused || text.length() >= maxLength) {
            return false;
        }
        // Typed characters always go to the end and backspace always removes the last one, whereas
        // Minecraft edits at the cursor.
        text += chr;
        return true;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != 259 || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        return true;
    }
}
