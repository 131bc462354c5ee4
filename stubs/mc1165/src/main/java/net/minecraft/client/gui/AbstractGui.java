// Stand-in for Minecraft 1.16.5's AbstractGui: each blit of the bound texture is recorded in RenderSystem.DRAWN.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

public abstract class AbstractGui {
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        RenderSystem.blit(x, y, width, height);
    }

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.blit(x, y, width, height);
    }
}
