/*
 * Draws a compass strip across the top centre of the HUD: the strip texture, the four cardinal
 * letters, and a 16x16 marker for each tracked Pokémon, NPC, PokéStop, raid den and Poké chest in
 * the client world. Letters and markers both get their horizontal place from
 * PokeUtil.compassOffset, which is given the direction to the thing and the player's yaw. Anything
 * whose offset lies beyond 90 from the centre, the half-width of the 180-pixel strip, is skipped.
 * What to mark is read from PokeUtil's config values on every event, so a change shows on the next
 * frame.
 */
package com.ralriro.pokehud.client.screen;

import com.ralriro.pokehud.client.util.PokeUtil;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.PokeStopEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class CompassGui extends AbstractGui {

    public static final ResourceLocation COMPASS = new ResourceLocation("pokehud", "textures/gui/compass.png");
    public static Minecraft client = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires for each overlay element, so answering only ALL draws the compass once per
        // frame. The null checks keep drawLetter and drawMarker, which read the player, from
        // running before a player and world exist.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || !PokeUtil.show_compass.get() || client.field_71439_g == null || client.field_71441_e == null) {
            return;
        }
        MatrixStack matrixStack = event.getMatrixStack();
        int x = event.getWindow().func_198107_o() / 2;
        // Paired with the call on the last line of the method, which restores the stack.
        matrixStack.func_227860_a_();
        RenderSystem.enableBlend();
        client.func_110434_K().func_110577_a(COMPASS);
        // The strip spans x - 90 to x + 90 and is 16 pixels tall from y 4, cut from the top-left
        // of the 256x256 texture. On a 427-wide window x is 213, so the strip starts at 123.
        AbstractGui.func_238463_a_(matrixStack, x - 90, 4, 0, 0, 180, 16, 256, 256);
        // Each letter's direction is a unit vector: south is +z, north -z, east +x and west -x.
        this.drawLetter(matrixStack, "S", 0, 1, x);
        this.drawLetter(matrixStack, "W", -1, 0, x);
        this.drawLetter(matrixStack, "N", 0, -1, x);
        this.drawLetter(matrixStack, "E", 1, 0, x);

        for (Entity entity : client.field_71441_e.func_217416_b()) {
            // The else-if chain gives each entity at most one marker. A Pokémon's sprite is drawn
            // whole as a 16-pixel texture, while the other kinds use cells along row v 48 of the
            // compass texture.
            if (entity instanceof PixelmonEntity && PokeUtil.isTracked((PixelmonEntity) entity)) {
                this.drawMarker(matrixStack, ((PixelmonEntity) entity).getPokemon().getPalette().getSprite(), 0, 0, 16, entity.func_226277_ct_(), entity.func_226281_cx_(), x);
            } else if (entity instanceof NPCEntity && PokeUtil.show_npc.get()) {
                this.drawMarker(matrixStack, COMPASS, 0, 48, 256, entity.func_226277_ct_(), entity.func_226281_cx_(), x);
            } else if (entity instanceof PokeStopEntity && PokeUtil.show_pokestop.get()) {
                this.drawMarker(matrixStack, COMPASS, 16, 48, 256, entity.func_226277_ct_(), entity.func_226281_cx_(), x);
            } else if (entity instanceof DenEntity && PokeUtil.show_raid.get()) {
                this.drawMarker(matrixStack, COMPASS, 32, 48, 256, entity.func_226277_ct_(), entity.func_226281_cx_(), x);
            }
        }
        for (TileEntity tileEntity : client.field_71441_e.field_147482_g) {
            if (tileEntity instanceof PokeChestTileEntity && PokeUtil.show_pokeballs.get()) {
                BlockPos pos = tileEntity.func_174877_v();
                // Chests are marked at the centre of their block, hence the +0.5 on x and z.
                this.drawMarker(matrixStack, COMPASS, 48, 48, 256, pos.func_177958_n() + 0.5, pos.func_177952_p() + 0.5, x);
            }
        }
        matrixStack.func_227865_b_();
    }

    public void drawLetter(MatrixStack matrixStack, String letter, double dx, double dz, int x) {
        int offset = PokeUtil.compassOffset(dx, dz, client.field_71439_g.field_70177_z);
        // A letter beyond ±90 would lie outside the strip. The -3 shifts it left of its bearing.
        if (Math.abs(offset) <= 90) {
            client.field_71466_p.func_243248_b(matrixStack, new StringTextComponent(letter), x + offset - 3, 8, Color.WHITE.getRGB());
        }
    }

    // A 16x16 marker from u, v of the texture, at the bearing of the point posX, posZ when it lies within 90 degrees of the look.
    public void drawMarker(MatrixStack matrixStack, ResourceLocation texture, int u, int v, int textureSize, double posX, double posZ, int x) {
        // The direction is the thing's position minus the player's. With x at 213, an offset of 0
        // puts the marker at 205, because the -8 centres the 16-wide marker on its bearing.
        int offset = PokeUtil.compassOffset(posX - client.field_71439_g.func_226277_ct_(), posZ - client.field_71439_g.func_226281_cx_(), client.field_71439_g.field_70177_z);
        if (Math.abs(offset) <= 90) {
            // The texture is bound for each marker because Pokémon sprites and the compass texture
            // can alternate within one frame.
            client.func_110434_K().func_110577_a(texture);
            AbstractGui.func_238463_a_(matrixStack, x + offset - 8, 22, u, v, 16, 16, textureSize, textureSize);
        }
    }
}
