// Stand-in for Minecraft 1.16.5's font: 6 pixels a character; each string drawn is recorded in RenderSystem.DRAWN.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public int func_243248_b(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
        RenderSystem.text(text.getString(), (int) x, (int) y);
        return (int) x + func_238414_a_(text);
    }

    public int func_238414_a_(ITextComponent text) {
        return 6 * text.getString().length();
    }
}
