// Stand-in for Minecraft 1.16.5's texture manager: binds the texture that the next blits record.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        RenderSystem.bindTexture(texture.toString());
    }
}
