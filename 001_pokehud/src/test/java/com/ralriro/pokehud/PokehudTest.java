/*
 * Checks the mod end to end through the Example helpers: config registration, loading on a
 * dedicated server, the F4 key, the filter screen's search, drop-downs, tabs, save and cancel, the
 * compass overlay, and PokeUtil.isTracked for each filter. The game, config, sound list and draw
 * list are static and shared, so reset runs before every test. It leaves no screen open, sets
 * every boolean to true, the name to dv_name and every other choice to dv_form, and clears the
 * recorded sounds and draws. Screen positions are given from X, Y, the panel corner on a 427x240
 * screen.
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
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.blocks.tileentity.PokeChestTileEntity;
import com.pixelmonmod.pixelmon.entities.DenEntity;
import com.pixelmonmod.pixelmon.entities.PokeStopEntity;
import com.pixelmonmod.pixelmon.entities.npcs.NPCEntity;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PokehudTest {
    static final HandlerConfig CONFIG = PokehudClient.CONFIG;
    static final String COMPASS = "pokehud:textures/gui/compass.png";
    /**
     * These match the corner Example.main computes, so X is 147 and Y is 37.
     */
    static final int X = (427 - 132) / 2;
    static final int Y = (240 - 166) / 2;

    @BeforeEach
    void reset() throws Exception {
        Example.start();
        GAME.func_147108_a(null);
        for (ForgeConfigSpec.ConfigValue<?> value : PokehudClient.CONFIG_SPEC.getValues().values()) {
            reset(value);
        }
        GAME.func_147118_V().played.clear();
        RenderSystem.DRAWN.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        // Gender, growth and palette also go to dv_form, the value
        // aChoiceNotInTheListFallsBackToAny expects as the fallback.
        value.set(value.get() instanceof Boolean ? (T) Boolean.TRUE : (T) (value == CONFIG.name ? HandlerConfig.dv_name : HandlerConfig.dv_form));
    }

    static void open() {
        pressKey(293);
    }

    static boolean drew(String what, int x) {
        // A negative x matches a draw of that name at any position.
        return RenderSystem.DRAWN.stream().anyMatch(draw -> draw.what().equals(what) && (x < 0 || draw.x() == x));
    }

    static PixelmonEntity pokemon(String species, String form, Gender gender, EnumGrowth growth, String palette, UUID owner, boolean boss) {
        return new PixelmonEntity(new Pokemon(species, form, gender, growth, palette, owner), boss);
    }

    // Opens a drop-down whose box is at Y + top and picks its entry at index (of the first four).
    static void pick(int top, int index) {
        // For example, pick(41, 1) clicks Y + 44 to open the box and then Y + 72, inside the
        // second 12-pixel row, which starts 15 below the box top.
        click(X + 30, Y + top + 3);
        click(X + 30, Y + top + 15 + 12 * index + 4);
    }

    static void overlay() {
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), GAME.func_228018_at_(), RenderGameOverlayEvent.ElementType.ALL));
    }

    @Test
    void loadRegistersTheClientConfig() {
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertEquals("pokehud-common.toml", config.getFileName());
        assertEquals(ModConfig.Type.CLIENT, config.getType());
        assertSame(PokehudClient.CONFIG_SPEC, config.getSpec());
    }

    @Test
    void aDedicatedServerWithoutClientClassesLoadsTheMod() throws Exception {
        // The new loader sees only the code sources of the mod, FML, Minecraft and commons-lang.
        // Its parent is the platform loader, so no class comes from the test's own class path.
        URL[] classpath = Stream.of(Pokehud.class, FMLEnvironment.class, Minecraft.class, Pair.class).map(type -> type.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        try (URLClassLoader server = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Every client class counts as absent, as it would on a dedicated server.
                if (name.startsWith("net.minecraft.client.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        }) {
            // The reflection goes through the new loader's own copies of FMLEnvironment and Dist,
            // so the mod constructed next sees dist as DEDICATED_SERVER. The test passes only if
            // that construction loads no client class.
            server.loadClass(FMLEnvironment.class.getName()).getField("dist").set(null, server.loadClass(Dist.class.getName()).getField("DEDICATED_SERVER").get(null));
            server.loadClass(Pokehud.class.getName()).getConstructor().newInstance();
        }
    }

    @Test
    void clientSetupRegistersTheKeyAndTheCompass() {
        assertTrue(Arrays.asList(GAME.field_71474_y.field_74324_K).contains(PokehudClient.OPEN_FILTER));
        GAME.field_71439_g = new ClientPlayerEntity();
        // Without a player and a world the compass would return before drawing.
        GAME.field_71441_e = new ClientWorld();
        overlay();
        // 427 / 2 is 213, so the strip starts at 213 - 90 = 123.
        assertTrue(drew(COMPASS, 213 - 90));
    }

    @Test
    void configLoadHandsEveryValueToTheHud() throws Exception {
        for (Field field : HandlerConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The check is for the same object rather than an equal value, so later set calls
                // on the config are seen by PokeUtil. The field name serves as the failure
                // message.
                assertSame(field.get(CONFIG), PokeUtil.class.getField(field.getName()).get(null), field.getName());
            }
        }
    }

    @Test
    void f4OpensTheFilterScreenAndOtherKeysDoNot() {
        pressKey(294);
        assertNull(GAME.field_71462_r);
        pressKey(293);
        assertInstanceOf(FilterScreen.class, GAME.field_71462_r);
    }

    @Test
    void searchShowsTheSpritePlaysTheCryAndMissignoForUnknownNames() {
        open();
        // This text is typed before the click focuses the search box.
        type("Pika");
        click(X + 30, Y + 20);
        type("Pikachux");
        frame(0, 0);
        assertTrue(drew("pokehud:textures/icon/missigno.png", -1));
        // Key 259 drops the trailing x. The name then matches Pikachu, whose sprite sits 16 pixels
        // left of X + 164.
        GAME.field_71462_r.func_231046_a_(259, 0, 0);
        RenderSystem.DRAWN.clear();
        frame(0, 0);
        assertTrue(drew("Pikachu", -1));
        assertTrue(drew("pixelmon:textures/sprites/pokemon/pikachu.png", X + 164 - 16));
        // Cleared so that only the click on the sprite, which plays the cry, is recorded.
        GAME.func_147118_V().played.clear();
        click(X + 164, Y + 32);
        assertEquals(List.of("pixelmon:pixelmon.mob.pikachu"), GAME.func_147118_V().played);
    }

    @Test
    void previewOfAPaletteWithoutACryIsSilent() {
        CONFIG.name.set("Pikachu");
        CONFIG.palette.set("pixelmon.palette.zombie");
        open();
        click(X + 164, Y + 32);
        assertTrue(drew("pixelmon:textures/sprites/pokemon/pikachu-zombie.png", -1));
        // The zombie palette's sprite shows, but the click plays no sound.
        assertEquals(List.of(), GAME.func_147118_V().played);
    }

    @Test
    void dropDownsPickAndScrollByWheelAndBar() {
        CONFIG.name.set("Pikachu");
        open();
        pick(41, 1);
        assertEquals("pixelmon.growth.microscopic", FilterScreen.growth.get());
        // Y + 128 opens the palette box at Y + 125. The frame puts the mouse over its list so the
        // wheel turn of -2 scrolls it, after which the first row at Y + 144 holds shiny.
        click(X + 30, Y + 128);
        frame(X + 30, Y + 150);
        GAME.field_71462_r.func_231043_a_(X + 30, Y + 150, -2);
        click(X + 30, Y + 144);
        assertEquals("pixelmon.palette.shiny", FilterScreen.palette.get());
        // After reopening, the bar at X + 105 is pressed but never released, so the frames that
        // follow move the held mouse from Y + 145 to Y + 190. That drags the list to offset 3,
        // with zombie drawn at X + 24.
        click(X + 30, Y + 128);
        frame(X + 105, Y + 145);
        GAME.field_71462_r.func_231044_a_(X + 105, Y + 145, 0);
        frame(X + 105, Y + 145);
        RenderSystem.DRAWN.clear();
        frame(X + 105, Y + 190);
        assertEquals(3, FilterScreen.scrollDropDown);
        assertTrue(drew("pixelmon.palette.zombie", X + 19 + 5));
    }

    @Test
    void aChoiceNotInTheListFallsBackToAny() {
        CONFIG.name.set("Pikachu");
        CONFIG.form.set("pixelmon.generic.form.alolan");
        // Alolan isn't in Pikachu's list of forms, so the first frame replaces it with dv_form.
        open();
        frame(0, 0);
        assertEquals(HandlerConfig.dv_form, FilterScreen.form.get());
    }

    @Test
    void tabsSwitchWithTheirTooltips() {
        open();
        // Hovering over the second tab draws its tooltip before any click.
        frame(X + 40, Y - 10);
        assertTrue(drew("pokehud.tab.filter", -1));
        click(X + 40, Y - 10);
        assertFalse(FilterScreen.general_page.get());
        assertTrue(drew("pokehud.filter.raid", -1));
        // The first tab's tooltip appears in the hover frame that click makes before it lands.
        click(X + 10, Y - 10);
        assertTrue(drew("pokehud.tab.search", -1));
        assertTrue(FilterScreen.general_page.get());
    }

    @Test
    void saveWritesEveryValueAndReopeningShowsThem() throws Exception {
        open();
        click(X + 30, Y + 20);
        type("Vulpix");
        // The boxes at Y + 41, 69, 97 and 125 are growth, gender, form and palette, matching the
        // order of the assertion below.
        pick(41, 3);
        pick(69, 2);
        pick(97, 2);
        pick(125, 2);
        click(X + 40, Y - 10);
        // Ten boxes sit 12 pixels apart from Y + 16. Each starts true after reset, so every click
        // leaves one false.
        for (int box = 0; box < 10; box++) {
            click(X + 10, Y + 16 + 12 * box);
        }
        click(X + 90, Y + 155);
        assertNull(GAME.field_71462_r);
        assertEquals("Vulpix", CONFIG.name.get());
        assertEquals(List.of("pixelmon.growth.runt", "pixelmon.gender.form.female", "pixelmon.generic.form.alolan", "pixelmon.palette.shiny"),
                List.of(CONFIG.growth.get(), CONFIG.gender.get(), CONFIG.form.get(), CONFIG.palette.get()));
        open();
        for (Field field : HandlerConfig.class.getFields()) {
            // Every value except name must reappear in the reopened screen's static field of the
            // same name, an AtomicBoolean for boxes and an AtomicReference for choices, and no box
            // may still be true.
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("name")) {
                Object saved = ((ForgeConfigSpec.ConfigValue<?>) field.get(CONFIG)).get();
                Object shown = FilterScreen.class.getField(field.getName()).get(null);
                assertEquals(saved, shown instanceof AtomicBoolean ? ((AtomicBoolean) shown).get() : ((AtomicReference<?>) shown).get());
                assertFalse(Boolean.TRUE.equals(saved), field.getName());
            }
        }
    }

    @Test
    void cancelAndEscCloseWithoutSaving() {
        open();
        click(X + 40, Y - 10);
        click(X + 10, Y + 16);
        // Cancel sits at X + 30, left of Save. Below it, Esc (key 256) also closes, and
        // show_compass keeps its reset value true.
        click(X + 30, Y + 155);
        assertNull(GAME.field_71462_r);
        open();
        click(X + 40, Y - 10);
        click(X + 10, Y + 16);
        GAME.field_71462_r.func_231046_a_(256, 0, 0);
        assertNull(GAME.field_71462_r);
        assertTrue(CONFIG.show_compass.get());
    }

    @Test
    void compassDrawsEachTrackedThingAtItsBearing() {
        GAME.field_71439_g = new ClientPlayerEntity();
        // With the strip centre at 213, letters land at 213 + offset - 3 and markers at 213 +
        // offset - 8.
        GAME.field_71439_g.field_70177_z = 180;
        GAME.field_71441_e = new ClientWorld();
        place(pokemon("mewtwo", "", Gender.NONE, EnumGrowth.Huge, "none", null, false), 0, -10);
        place(new NPCEntity(), 10, 0);
        place(new DenEntity(), -10, 0);
        place(new PokeStopEntity(), 0, 10);
        PokeChestTileEntity chest = new PokeChestTileEntity();
        chest.func_174878_a(new BlockPos(-11, 64, -11));
        GAME.field_71441_e.field_147482_g.add(chest);
        overlay();
        // Read as offsets: W is -90, N 0, E 90, mewtwo 0, the NPC 90, the den -90, and the chest
        // centred at -10.5, -10.5 is -45. S and the PokéStop at z 10 lie outside ±90. Entities are
        // drawn before chests.
        assertEquals(List.of(COMPASS + "@123", "W@120", "N@210", "E@300", "pixelmon:textures/sprites/pokemon/mewtwo.png@205",
                COMPASS + "@295", COMPASS + "@115", COMPASS + "@160"), RenderSystem.DRAWN.stream().map(draw -> draw.what() + "@" + draw.x()).toList());

        RenderSystem.DRAWN.clear();
        CONFIG.show_npc.set(false);
        CONFIG.show_raid.set(false);
        CONFIG.show_pokeballs.set(false);
        // With legendaries off, mewtwo goes too, and the PokéStop is still out of view.
        CONFIG.show_legendary.set(false);
        overlay();
        assertEquals(List.of(COMPASS, "W", "N", "E"), RenderSystem.DRAWN.stream().map(RenderSystem.Draw::what).toList());

        RenderSystem.DRAWN.clear();
        CONFIG.show_compass.set(false);
        overlay();
        assertEquals(List.of(), RenderSystem.DRAWN);
    }

    @Test
    void onlyOwnedPokemonWaitForShowOwned() {
        // A shiny Magnemite with an owner is tracked until show_owned is off, while one without an
        // owner stays tracked.
        PixelmonEntity owned = pokemon("magnemite", "", Gender.NONE, EnumGrowth.Runt, "shiny", UUID.randomUUID(), false);
        assertTrue(PokeUtil.isTracked(owned));
        CONFIG.show_owned.set(false);
        assertFalse(PokeUtil.isTracked(owned));
        assertTrue(PokeUtil.isTracked(pokemon("magnemite", "", Gender.NONE, EnumGrowth.Runt, "shiny", null, false)));
    }

    @Test
    void eachTickedBoxTracksItsKind() {
        PixelmonEntity plain = pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "none", null, false);
        PixelmonEntity shiny = pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "shiny", null, false);
        PixelmonEntity legendary = pokemon("mewtwo", "", Gender.NONE, EnumGrowth.Ordinary, "none", null, false);
        PixelmonEntity boss = pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "none", null, true);
        PixelmonEntity pink = pokemon("pikachu", "", Gender.MALE, EnumGrowth.Ordinary, "pink", null, false);
        List<PixelmonEntity> all = List.of(plain, shiny, legendary, boss, pink);
        // A plain Pokémon isn't tracked by the boxes alone, but a shiny, a legendary, a boss and a
        // pink palette each are.
        assertEquals(List.of(false, true, true, true, true), all.stream().map(PokeUtil::isTracked).toList());
        for (ForgeConfigSpec.BooleanValue box : List.of(CONFIG.show_shiny, CONFIG.show_legendary, CONFIG.show_boss, CONFIG.show_palettes)) {
            box.set(false);
        }
        assertEquals(List.of(false, false, false, false, false), all.stream().map(PokeUtil::isTracked).toList());
        CONFIG.show_palettes.set(true);
        // show_palettes alone brings back only the pink one. The shiny one needs show_shiny.
        assertEquals(List.of(false, false, false, false, true), all.stream().map(PokeUtil::isTracked).toList());
    }

    @Test
    void theSavedSearchTracksWhatMatchesEachChoiceOrAny() {
        CONFIG.show_palettes.set(false);
        PixelmonEntity vulpix = pokemon("vulpix", "alolan", Gender.FEMALE, EnumGrowth.Small, "none", null, false);
        assertFalse(PokeUtil.isTracked(vulpix));
        // The name matches regardless of case.
        CONFIG.name.set("VULPIX");
        assertTrue(PokeUtil.isTracked(vulpix));
        List<ForgeConfigSpec.ConfigValue<String>> choices = List.of(CONFIG.gender, CONFIG.growth, CONFIG.form, CONFIG.palette);
        List<String> own = List.of("pixelmon.gender.form.female", "pixelmon.growth.small", "pixelmon.generic.form.alolan", "pixelmon.palette.none");
        List<String> other = List.of("pixelmon.gender.form.male", "pixelmon.growth.huge", "pixelmon.generic.form.noform", "pixelmon.palette.shiny");
        // Each choice is first set to a value Vulpix lacks, which must drop it, then to its own
        // value, which must bring it back. The own values stay set while the next choice is tried.
        for (int i = 0; i < 4; i++) {
            choices.get(i).set(other.get(i));
            assertFalse(PokeUtil.isTracked(vulpix), other.get(i));
            choices.get(i).set(own.get(i));
            assertTrue(PokeUtil.isTracked(vulpix), own.get(i));
        }
        // A Pikachu with the same gender, growth and palette is still not tracked.
        assertFalse(PokeUtil.isTracked(pokemon("pikachu", "", Gender.FEMALE, EnumGrowth.Small, "none", null, false)));
    }
}
