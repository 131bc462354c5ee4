/*
 * Draws the compass after each GUI render: a 180-pixel strip centred at the top of the screen, the
 * four cardinal letters, and a 16x16 marker for each tracked Pokémon, NPC and raid den in the
 * client level. Each letter or marker is placed by PokeUtil.compassOffset from its direction and
 * the player's yaw. It is skipped when that offset is more than 90 from the centre, past the
 * strip's ends. The toggles are read on every call, so a config change shows on the next frame.
 */
package com.ralriro.pokehud.client.screen;

import com.ralriro.pokehud.client.util.PokeUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class CompassGui {

    public static final ResourceLocation COMPASS = new ResourceLocation("pokehud", "textures/gui/compass.png");

    public static Minecraft client = Minecraft.m_91087_();

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        // drawLetter and drawMarker read the player, so nothing is drawn until both a player and a
        // level exist.
        if (!PokeUtil.show_compass.get() || client.f_91074_ == null || client.f_91073_ == null) {
            return;
        }
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int x = event.getWindow().m_85445_() / 2;
        // Paired with the call on the last line of the method.
        guiGraphics.m_280168_().m_85836_();
        RenderSystem.enableBlend();
        // The strip is cut 180x16 from the top-left of the 256x256 texture and drawn at y 4,
        // spanning x - 90 to x + 90.
        guiGraphics.m_280163_(COMPASS, x - 90, 4, 0, 0, 180, 16, 256, 256);
        this.drawLetter(guiGraphics, "S", 0, 1, x);
        this.drawLetter(guiGraphics, "W", -1, 0, x);
        this.drawLetter(guiGraphics, "N", 0, -1, x);
        this.drawLetter(guiGraphics, "E", 1, 0, x);
        for (Entity entity : client.f_91073_.m_104735_()) {
            // Each entity gets at most one marker. A Pokémon's sprite is drawn whole as a 16-pixel
            // texture, and NPCs and dens use cells along row v 48 of the compass texture.
            if (entity instanceof PixelmonEntity pixelmon && PokeUtil.isTracked(pixelmon)) {
                this.drawMarker(guiGraphics, pixelmon.getPokemon().getPalette().getSprite(), 0, 0, 16, entity, x);
            }
            else if (entity instanceof NPCEntity && PokeUtil.show_npc.get()) {
                this.drawMarker(guiGraphics, COMPASS, 0, 48, 256, entity, x);
            }
            else if (entity instanceof DenEntity && PokeUtil.show_raid.get()) {
                this.drawMarker(guiGraphics, COMPASS, 32, 48, 256, entity, x);
            }
        }
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawLetter(GuiGraphics guiGraphics, String letter, double dx, double dz, int x) {
        int offset = PokeUtil.compassOffset(dx, dz, client.f_91074_.m_146908_());
        // Beyond 90 the letter would fall off the strip. The -3 shifts it left of its bearing.
        if (Math.abs(offset) <= 90) {
            guiGraphics.m_280614_(client.f_91062_, Component.m_237113_(letter), x + offset - 3, 8, Color.WHITE.getRGB(), false);
        }
    }

    // A 16x16 marker from u, v of the texture, at the entity's bearing when it lies within 90 degrees of the look.
    public void drawMarker(GuiGraphics guiGraphics, ResourceLocation texture, int u, int v, int textureSize, Entity entity, int x) {
        // The direction runs from the player to the entity on x and z. With x at 213, an offset of
        // 90 puts the marker at 295, since the -8 centres the 16-wide marker.
        int offset = PokeUtil.compassOffset(entity.m_20185_() - client.f_91074_.m_20185_(), entity.m_20189_() - client.f_91074_.m_20189_(), client.f_91074_.m_146908_());
        if (Math.abs(offset) <= 90) {
            guiGraphics.m_280163_(texture, x + offset - 8, 22, u, v, 16, 16, textureSize, textureSize);
        }
    }
}
