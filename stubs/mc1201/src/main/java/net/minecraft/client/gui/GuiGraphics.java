// Stand-in for Minecraft 1.20.1's GuiGraphics: each blit and string is recorded in RenderSystem.DRAWN.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * Ignores u, v and texture size and records only position and size; Minecraft draws that
     * texture region.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        RenderSystem.bindTexture(texture.toString());
        RenderSystem.blit(x, y, width, height);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        RenderSystem.text(text.getString(), x, y);
        return x + font.m_92852_(text);
    }
}
