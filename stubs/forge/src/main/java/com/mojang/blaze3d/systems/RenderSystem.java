// Stand-in for Minecraft's RenderSystem (the same class in 1.16.5 and 1.20.1): it draws nothing and records
// each draw, the bound texture and rectangle of a blit or the text and position of a string, in DRAWN.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

public class RenderSystem {
    /** One draw: a texture (with its width and height) or a text (width and height 0), at x, y. */
    public record Draw(String what, int x, int y, int width, int height) {
    }

    public static final List<Draw> DRAWN = new ArrayList<>();
    private static String texture;

    public static void enableBlend() {
    }

    public static void bindTexture(String location) {
        texture = location;
    }

    public static void blit(int x, int y, int width, int height) {
        DRAWN.add(new Draw(texture, x, y, width, height));
    }

    public static void text(String text, int x, int y) {
        DRAWN.add(new Draw(text, x, y, 0, 0));
    }
}
