/*
 * Drives the mod's HUD and filter screen end to end through the Example harness: tests press keys,
 * click, type and render frames, then check the recorded draws, the sounds played and the values
 * left in the mod's config. The config values, RenderSystem.DRAWN and the played-sound list are
 * statics shared by every test, so reset runs first each time. Screen positions are offsets from
 * (X, Y), and overlay posts the HUD render event straight onto the Forge bus. A set on CONFIG
 * reaches the next overlay without reopening anything, as configLoadHandsEveryValueToTheHud checks
 * that PokeUtil holds the very same value objects.
 */
package com.ralriro.pokehud;

import static com.ralriro.pokehud.example.Example.GAME;
import static com.ralriro.pokehud.example.Example.click;
import static com.ralriro.pokehud.example.Example.frame;
import static com.ralriro.pokehud.example.Example.place;
import static com.ralriro.pokehud.example.Example.pressKey;
import static com.ralriro.pokehud.example.Example.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralriro.pokehud.client.screen.FilterScreen;
import com.ralriro.pokehud.client.util.PokeUtil;
import com.ralriro.pokehud.example.Example;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PokehudTest {
    static final HandlerConfig CONFIG = PokehudClient.CONFIG;
    static final String COMPASS = "pokehud:textures/gui/compass.png";
    /**
     * Integer division drops the half: X = 295 / 2 = 147 and Y = 74 / 2 = 37, and every click and
     * frame below is an offset from this point.
     */
    static final int X = (427 - 132) / 2;
    static final int Y = (240 - 166) / 2;

    @BeforeEach
    void reset() throws Exception {
        Example.start();
        GAME.m_91152_(null);
        for (ForgeConfigSpec.ConfigValue<?> value : PokehudClient.CONFIG_SPEC.getValues().values()) {
            reset(value);
        }
        // Cleared so that played.get(size - 1) and drew see only what the current test caused.
        GAME.m_91106_().played.clear();
        RenderSystem.DRAWN.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        // Booleans go back to true; of the rest, name takes dv_name and every other value dv_form,
        // the kind being judged from the value currently held.
        value.set(value.get() instanceof Boolean ? (T) Boolean.TRUE : (T) (value == CONFIG.name ? HandlerConfig.dv_name : HandlerConfig.dv_form));
    }

    static boolean drew(String what) {
        return RenderSystem.DRAWN.stream().anyMatch(draw -> draw.what().equals(what));
    }

    static void overlay() {
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(GAME.m_91268_(), new GuiGraphics(), 0));
    }

    @Test
    void loadRegistersTheClientConfig() {
        // Index 0 assumes this config is the first one the mod registered.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertEquals("pokehud-common.toml", config.getFileName());
        assertSame(PokehudClient.CONFIG_SPEC, config.getSpec());
    }

    @Test
    void keyMappingsEventRegistersTheKeyAndClientSetupTheCompass() {
        assertTrue(Arrays.asList(GAME.f_91066_.f_92059_).contains(PokehudClient.OPEN_FILTER));
        GAME.f_91074_ = new LocalPlayer();
        GAME.f_91073_ = new ClientLevel();
        overlay();
        assertTrue(drew(COMPASS));
    }

    @Test
    void configLoadHandsEveryValueToTheHud() throws Exception {
        // For each public non-static field, PokeUtil's public static field of the same name must
        // hold the identical object; a missing one makes getField throw and the test fail.
        for (Field field : HandlerConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertSame(field.get(CONFIG), PokeUtil.class.getField(field.getName()).get(null), field.getName());
            }
        }
    }

    @Test
    void f4OpensTheFilterScreenAndOtherKeysDoNot() {
        pressKey(294);
        assertNull(GAME.f_91080_);
        pressKey(293);
        assertInstanceOf(FilterScreen.class, GAME.f_91080_);
    }

    @Test
    void searchShowsTheSpritePlaysTheCryAndMissignoForUnknownNames() {
        pressKey(293);
        click(X + 30, Y + 20);
        type("Mewtwox");
        frame(0, 0);
        assertTrue(drew("pokehud:textures/icon/missigno.png"));
        // Key 259 removes the trailing x, so the name reads Mewtwo and its sprite replaces the
        // missigno icon.
        GAME.f_91080_.m_7933_(259, 0, 0);
        frame(0, 0);
        assertTrue(drew("pixelmon:textures/sprites/pokemon/mewtwo.png"));
        click(X + 164, Y + 32);
        assertEquals("pixelmon:pixelmon.mob.mewtwo", GAME.m_91106_().played.get(GAME.m_91106_().played.size() - 1));
    }

    @Test
    void dropDownsPickScrollAndFallBackToAny() {
        CONFIG.name.set("Pikachu");
        CONFIG.form.set("pixelmon.generic.form.alolan");
        pressKey(293);
        frame(0, 0);
        // The saved form is not kept: after one frame FilterScreen.form is back at dv_form.
        assertEquals(HandlerConfig.dv_form, FilterScreen.form.get());
        click(X + 30, Y + 44);
        // The second click, 24 pixels (two 12-pixel steps) below the one that opened the list,
        // picks microscopic.
        click(X + 30, Y + 44 + 12 + 12);
        assertEquals("pixelmon.growth.microscopic", FilterScreen.growth.get());
        click(X + 30, Y + 128);
        frame(X + 30, Y + 150);
        GAME.f_91080_.m_6050_(X + 30, Y + 150, -1);
        click(X + 30, Y + 144);
        assertEquals("pixelmon.palette.none", FilterScreen.palette.get());
        click(X + 30, Y + 128);
        frame(X + 105, Y + 145);
        // Button 0 at (X + 105, Y + 145), then frames at Y + 145 and 45 pixels lower at Y + 190,
        // leave scrollDropDown at 3.
        GAME.f_91080_.m_6375_(X + 105, Y + 145, 0);
        frame(X + 105, Y + 145);
        frame(X + 105, Y + 190);
        assertEquals(3, FilterScreen.scrollDropDown);
    }

    @Test
    void tabsSwitchWithTheirTooltips() {
        pressKey(293);
        // Both tabs sit 10 pixels above Y, search at X + 10 and filter at X + 40, and the chosen
        // tab's key shows as drawn text.
        click(X + 40, Y - 10);
        assertTrue(drew("pokehud.tab.filter"));
        assertFalse(FilterScreen.general_page.get());
        click(X + 10, Y - 10);
        assertTrue(drew("pokehud.tab.search"));
        assertTrue(FilterScreen.general_page.get());
    }

    @Test
    void theFilterTabTicksEightBoxesAndSaveWritesThem() {
        pressKey(293);
        click(X + 40, Y - 10);
        // Ten clicks from Y + 16 in 12-pixel steps reach Y + 124, yet only eight values change:
        // pokestop and pokeballs stay true and their labels are never drawn.
        for (int box = 0; box < 10; box++) {
            click(X + 10, Y + 16 + 12 * box);
        }
        List<AtomicBoolean> boxes = List.of(FilterScreen.show_compass, FilterScreen.show_owned, FilterScreen.show_shiny, FilterScreen.show_legendary,
                FilterScreen.show_boss, FilterScreen.show_palettes, FilterScreen.show_npc, FilterScreen.show_raid);
        assertTrue(boxes.stream().noneMatch(AtomicBoolean::get));
        assertTrue(FilterScreen.show_pokestop.get() && FilterScreen.show_pokeballs.get());
        assertFalse(drew("pokehud.filter.pokestop") || drew("pokehud.filter.pokeballs"));
        click(X + 90, Y + 155);
        List<ForgeConfigSpec.BooleanValue> saved = List.of(CONFIG.show_compass, CONFIG.show_owned, CONFIG.show_shiny, CONFIG.show_legendary,
                CONFIG.show_boss, CONFIG.show_palettes, CONFIG.show_npc, CONFIG.show_raid, CONFIG.show_pokestop, CONFIG.show_pokeballs);
        assertEquals(List.of(false, false, false, false, false, false, false, false, true, true), saved.stream().map(ForgeConfigSpec.BooleanValue::get).toList());
    }

    @Test
    void saveWritesTheValuesAndCancelAndEscDoNot() {
        pressKey(293);
        click(X + 30, Y + 20);
        type("Vulpix");
        click(X + 40, Y - 10);
        click(X + 10, Y + 16);
        // Cancel at (X + 30, Y + 155) closes the screen, as key 256 does below; the check after
        // both shows that neither wrote the config.
        click(X + 30, Y + 155);
        assertNull(GAME.f_91080_);
        pressKey(293);
        click(X + 40, Y - 10);
        click(X + 10, Y + 16);
        GAME.f_91080_.m_7933_(256, 0, 0);
        assertNull(GAME.f_91080_);
        assertEquals(List.of("", true), List.of(CONFIG.name.get(), CONFIG.show_compass.get()));
        pressKey(293);
        click(X + 30, Y + 20);
        type("Vulpix");
        click(X + 40, Y - 10);
        click(X + 10, Y + 16);
        // Save at (X + 90, Y + 155) writes the typed name and the cleared compass box, and
        // reopening the screen shows them again.
        click(X + 90, Y + 155);
        assertEquals(List.of("Vulpix", false), List.of(CONFIG.name.get(), CONFIG.show_compass.get()));
        pressKey(293);
        frame(0, 0);
        assertTrue(drew("Vulpix") && !FilterScreen.show_compass.get());
    }

    @Test
    void compassDrawsPokemonNpcsAndRaidDensAtTheirBearings() {
        GAME.f_91074_ = new LocalPlayer();
        GAME.f_91074_.m_146922_(90);
        GAME.f_91073_ = new ClientLevel();
        place(new PixelmonEntity(new Pokemon("mewtwo", "", Gender.NONE, EnumGrowth.Huge, "none", null), false), -10, 0);
        place(new NPCEntity(), 0, -10);
        place(new DenEntity(), 0, 10);
        place(new NPCEntity(), 10, 0);
        overlay();
        // Seven draws in order: the compass texture at 123, the letters S, W and N 90 pixels apart
        // at 120, 210 and 300, the Pokemon's sprite, then the compass texture twice more at 295
        // and 115; four entities give only three of these marks.
        assertEquals(List.of(COMPASS + "@123", "S@120", "W@210", "N@300", "pixelmon:textures/sprites/pokemon/mewtwo.png@205", COMPASS + "@295", COMPASS + "@115"),
                RenderSystem.DRAWN.stream().map(draw -> draw.what() + "@" + draw.x()).toList());
        RenderSystem.DRAWN.clear();
        CONFIG.show_npc.set(false);
        CONFIG.show_raid.set(false);
        overlay();
        // Hiding NPCs and raid dens takes away two of the seven draws.
        assertEquals(5, RenderSystem.DRAWN.size());
        RenderSystem.DRAWN.clear();
        CONFIG.show_compass.set(false);
        overlay();
        // With the compass off nothing is drawn, the Pokemon's sprite included.
        assertEquals(List.of(), RenderSystem.DRAWN);
    }
}
