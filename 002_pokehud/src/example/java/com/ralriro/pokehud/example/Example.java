/*
 * Plays the loader and a player against the mod. start constructs it once and posts key
 * registration, client setup and config loading. The input helpers send key presses, clicks,
 * frames and typed text to the current screen, and place adds entities to the client level. main
 * opens the filter screen with F4, searches for Vulpix, picks a form, toggles a filter box and
 * saves. It then builds a player among four Pokémon and an NPC and prints the draws of one GUI
 * render event.
 */
package com.ralriro.pokehud.example;

import com.ralriro.pokehud.Pokehud;
import com.ralriro.pokehud.PokehudClient;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** Part 002 run as Forge and a player would run it, on the stand-ins for Minecraft 1.20.1, Forge 47 and Pixelmon 9.2. */
public class Example {
    public static final Minecraft GAME = Minecraft.m_91087_();
    private static boolean started;
    private static int nextId;

    /** Forge's part: construct the mod, register its subscribers, post the key mapping registration, client setup and
     *  the loading of its config. */
    public static void start() throws Exception {
        // Tests call start before each one. After the first call the flag makes it return at once,
        // so the mod is built only once.
        if (started) {
            return;
        }
        started = true;
        FMLModContainer mod = new FMLModContainer(Pokehud.class);
        // Key registration comes first and receives the game's options, so the mod's key is in
        // place before setup and any later key press.
        mod.getEventBus().post(new RegisterKeyMappingsEvent(GAME.f_91066_));
        mod.getEventBus().post(new FMLClientSetupEvent());
        // Only the configs the constructor registered are loaded here, and each Loading event
        // passes its values on to the mod.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            mod.getEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    /** Holds the key down while the key event is posted. */
    public static void pressKey(int key) {
        // Action 1 is the GLFW press action. Releasing afterwards keeps the binding from staying
        // down into the next press.
        KeyMapping.m_90837_(InputConstants.Type.KEYSYM.m_84895_(key), true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
        KeyMapping.m_90837_(InputConstants.Type.KEYSYM.m_84895_(key), false);
    }

    /** One frame of the current screen with the mouse at x, y. */
    public static void frame(int x, int y) {
        GAME.f_91080_.m_88315_(new GuiGraphics(), x, y, 0);
    }

    /** The mouse over x, y for a frame, a click there and the frame that answers it. */
    public static void click(int x, int y) {
        // Kept in a local so the release still reaches this screen after a click on Save has
        // closed it and the current screen is null.
        Screen screen = GAME.f_91080_;
        frame(x, y);
        screen.m_6375_(x, y, 0);
        screen.m_88315_(new GuiGraphics(), x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    public static void type(String text) {
        for (char chr : text.toCharArray()) {
            GAME.f_91080_.m_5534_(chr, 0);
        }
    }

    public static void place(Entity entity, double x, double z) {
        // Every entity is placed at height 64, and since nextId never resets, each placed entity
        // gets its own id.
        entity.m_6034_(x, 64, z);
        GAME.f_91073_.m_104627_(nextId++, entity);
    }

    public static void main(String[] args) throws Exception {
        start();
        pressKey(293);
        System.out.println("F4 opened " + GAME.f_91080_.getClass().getSimpleName());
        // Corner of the 132x166 panel centred on the screen, from which every click below is
        // offset.
        int x = (GAME.f_91080_.f_96543_ - 132) / 2;
        int y = (GAME.f_91080_.f_96544_ - 166) / 2;
        click(x + 30, y + 20);
        type("Vulpix");
        // y + 100 opens the drop-down at y + 97, and y + 141 lands in its third row, the alolan
        // form for Vulpix.
        click(x + 30, y + 100);
        click(x + 30, y + 141);
        // x + 40 above the panel is the filter tab. y + 28 then toggles the second box, and x +
        // 90, y + 155 saves and closes.
        click(x + 40, y - 10);
        click(x + 10, y + 28);
        click(x + 90, y + 155);
        System.out.println("Saved config: " + PokehudClient.CONFIG_SPEC.getValues());

        GAME.f_91074_ = new LocalPlayer();
        // A yaw of 180 is the direction the printed line calls north.
        GAME.f_91074_.m_146922_(180);
        GAME.f_91073_ = new ClientLevel();
        place(new PixelmonEntity(new Pokemon("vulpix", "alolan", Gender.FEMALE, EnumGrowth.Small, "none", null), false), 0, -10);
        place(new PixelmonEntity(new Pokemon("mewtwo", "", Gender.NONE, EnumGrowth.Huge, "none", null), false), -10, -10);
        place(new PixelmonEntity(new Pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "none", null), false), 10, 0);
        place(new PixelmonEntity(new Pokemon("magnemite", "", Gender.NONE, EnumGrowth.Runt, "shiny", UUID.randomUUID()), false), 0, -20);
        place(new NPCEntity(), 10, -10);
        // Emptied so that only the compass's draws from the render event below are printed.
        RenderSystem.DRAWN.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(GAME.m_91268_(), new GuiGraphics(), 0));
        System.out.println("The player looks north; the compass drew:");
        RenderSystem.DRAWN.forEach(draw -> System.out.println("  " + draw));
    }
}
