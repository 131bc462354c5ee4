// Stand-in for Minecraft 1.16.5's Screen: opened with its size and font, closed by Esc (256) through onClose.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float delta) {
    }

    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
        return false;
    }

    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean func_231042_a_(char chr, int modifiers) {
        return false;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Esc always closes here; Minecraft closes only when the screen allows it on Esc, moves
        // focus on Tab and hands other keys to the focused child.
        if (keyCode == 256) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }
}
