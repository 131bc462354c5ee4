/*
 * Drives the mod the way the loader and a player would. start builds the mod once and posts its
 * setup and config events. pressKey, click, frame and type feed input to whatever screen is
 * current, and place adds entities to the client world. main opens the filter screen with F4,
 * fills in and saves a search, then sets up a player among a few Pokémon and an NPC and prints
 * what the compass draws for one overlay event. Every helper reads the shared GAME, so it acts on
 * the screen, player and world GAME holds at that moment.
 */
package com.ralriro.pokehud.example;

import com.ralriro.pokehud.Pokehud;
import com.ralriro.pokehud.PokehudClient;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** Part 001 run as Forge and a player would run it, on the stand-ins for Minecraft 1.16.5, Forge 36 and Pixelmon 9.1. */
public class Example {
    public static final Minecraft GAME = Minecraft.func_71410_x();
    private static boolean started;
    private static int nextId;

    /** Forge's part: construct the mod, register its subscribers, post client setup and the loading of its config. */
    public static void start() throws Exception {
        // The tests call start before each one, so the flag turns every later call into a no-op
        // and the mod is built and its events posted only once per run.
        if (started) {
            return;
        }
        started = true;
        FMLModContainer mod = new FMLModContainer(Pokehud.class);
        mod.getEventBus().post(new FMLClientSetupEvent());
        // The configs iterated here are the ones the mod registered while being constructed, so
        // this loop has to follow the constructor.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            mod.getEventBus().post(new ModConfig.Loading(config));
        }
    }

    /** Holds the key down while the key event is posted. */
    public static void pressKey(int key) {
        // Action 1 in the posted event is the GLFW press action. The binding is released
        // afterwards so it doesn't stay down into the next press.
        KeyBinding.func_197980_a(InputMappings.Type.KEYSYM.func_197944_a(key), true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, 1, 0));
        KeyBinding.func_197980_a(InputMappings.Type.KEYSYM.func_197944_a(key), false);
    }

    /** One frame of the current screen with the mouse at x, y. */
    public static void frame(int x, int y) {
        GAME.field_71462_r.func_230430_a_(new MatrixStack(), x, y, 0);
    }

    /** The mouse over x, y for a frame, a click there and the frame that answers it. */
    public static void click(int x, int y) {
        // The screen is read once so the release below still reaches it when the click closes it,
        // as Save does, leaving the current screen null.
        Screen screen = GAME.field_71462_r;
        frame(x, y);
        screen.func_231044_a_(x, y, 0);
        screen.func_230430_a_(new MatrixStack(), x, y, 0);
        screen.func_231048_c_(x, y, 0);
    }

    public static void type(String text) {
        for (char chr : text.toCharArray()) {
            GAME.field_71462_r.func_231042_a_(chr, 0);
        }
    }

    public static void place(Entity entity, double x, double z) {
        // Every entity stands at height 64. nextId is never reset, so no two placed entities share
        // an id, even across tests.
        entity.func_70107_b(x, 64, z);
        GAME.field_71441_e.func_217411_a(nextId++, entity);
    }

    public static void main(String[] args) throws Exception {
        start();
        pressKey(293);
        System.out.println("F4 opened " + GAME.field_71462_r.getClass().getSimpleName());
        // This is the top-left corner of the 132x166 panel centred on the screen, and every click
        // below is an offset from it.
        int x = (GAME.field_71462_r.field_230708_k_ - 132) / 2;
        int y = (GAME.field_71462_r.field_230709_l_ - 166) / 2;
        click(x + 30, y + 20);
        type("Vulpix");
        // y + 100 opens the drop-down whose box starts at y + 97, and y + 141 falls in its third
        // 12-pixel row, which is the alolan form once Vulpix is the name.
        click(x + 30, y + 100);
        click(x + 30, y + 141);
        // x + 40 above the panel is the filter tab. Then y + 28 toggles the second box, and x +
        // 90, y + 155 saves and closes the screen.
        click(x + 40, y - 10);
        click(x + 10, y + 28);
        click(x + 90, y + 155);
        System.out.println("Saved config: " + PokehudClient.CONFIG_SPEC.getValues());

        GAME.field_71439_g = new ClientPlayerEntity();
        GAME.field_71439_g.field_70177_z = 180;
        GAME.field_71441_e = new ClientWorld();
        place(new PixelmonEntity(new Pokemon("vulpix", "alolan", Gender.FEMALE, EnumGrowth.Small, "none", null), false), 0, -10);
        place(new PixelmonEntity(new Pokemon("mewtwo", "", Gender.NONE, EnumGrowth.Huge, "none", null), false), -10, -10);
        place(new PixelmonEntity(new Pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "none", null), false), 10, 0);
        place(new PixelmonEntity(new Pokemon("magnemite", "", Gender.NONE, EnumGrowth.Runt, "shiny", UUID.randomUUID()), false), 0, -20);
        place(new NPCEntity(), 10, -10);
        // Cleared so the printout holds only the overlay's draws and not those left by the screen
        // frames above.
        RenderSystem.DRAWN.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), GAME.func_228018_at_(), RenderGameOverlayEvent.ElementType.ALL));
        System.out.println("The player looks north; the compass drew:");
        RenderSystem.DRAWN.forEach(draw -> System.out.println("  " + draw));
    }
}
