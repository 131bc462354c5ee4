/*
 * Draws and drives a two-page client screen where the player edits the search and filter settings
 * held in PokehudClient.CONFIG: the search page has a name box, four dropdowns and a sprite
 * preview, and the filter page has a column of checkboxes. Init copies the config into static
 * working fields, every render redraws all controls from them, Save copies them back before
 * closing, and Cancel closes without writing. Clicks take two steps: during a render each hovered
 * control that can act sets isMouseCheck, and a left click then arms checkMouse only if that flag
 * was set. The next render lets the hovered control act and clear checkMouse. While a dropdown
 * list is open, checkFilter returns false, which disables the hover tests of most other controls
 * so the list gets the click.
 */
package com.ralriro.pokehud.client.screen;

import com.ralriro.pokehud.PokehudClient;
import com.ralriro.pokehud.client.util.PokeUtil;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Nearly all state lives in static fields, so values outlive the screen instance; init overwrites
 * them from the config each time the screen is set up.
 */
@OnlyIn(Dist.CLIENT)
public class FilterScreen extends Screen {

    public static final ResourceLocation TABS = new ResourceLocation("pokehud", "textures/gui/container/tabs.png");

    public static final ResourceLocation FILTER = new ResourceLocation("pokehud", "textures/gui/container/filter.png");

    public static final ResourceLocation FILTER_ICON = new ResourceLocation("pokehud", "textures/icon/filter.png");

    public static final ResourceLocation SEARCH_ICON = new ResourceLocation("pokehud", "textures/icon/search.png");

    public static final ResourceLocation MISSIGNO = new ResourceLocation("pokehud", "textures/icon/missigno.png");

    public static final ResourceLocation COMPASS = new ResourceLocation("pokehud", "textures/gui/compass.png");

    /**
     * Captured once when the class loads and shared by every drawing and sound call.
     */
    public static Minecraft client = Minecraft.m_91087_();

    /**
     * Color for the titles above the dropdowns and the search box.
     */
    public static int gray = new Color(63, 63, 63).getRGB();

    /**
     * A pending click. The mouse handler arms it, and the first control in the next render that
     * finds the pointer over itself performs its action and clears it; closing also clears it.
     */
    public static boolean checkMouse;

    /**
     * Cleared at the start of every render and set by any hovered control that could act, so the
     * click handler sees the result of the last frame.
     */
    public static boolean isMouseCheck;

    /**
     * True while some dropdown list is open. Headers stop reacting through checkFilter while it is
     * set, so at most one list opens at a time.
     */
    public static boolean isDropDown = false;

    /**
     * Set when the pointer is over the open list's rows, which lets the wheel handler scroll it.
     */
    public static boolean canScrollDropDown = false;

    /**
     * A scrollbar drag in progress, from a press on the track until any mouse button is released.
     */
    public static boolean scrollingDropDown = false;

    /**
     * Index of the first visible row of whichever list is open; render clamps it to 0..size-4
     * before use.
     */
    public static int scrollDropDown = 0;

    /**
     * True shows the search page, false the filter page; reset to true on close.
     */
    public static AtomicBoolean general_page = new AtomicBoolean(true);

    /**
     * Open flag for each of the four dropdowns; init closes all of them.
     */
    public static AtomicBoolean show_gender = new AtomicBoolean(false);

    public static AtomicBoolean show_growth = new AtomicBoolean(false);

    public static AtomicBoolean show_palette = new AtomicBoolean(false);

    public static AtomicBoolean show_form = new AtomicBoolean(false);

    /**
     * Working copies of the config flags, loaded by init and written back only by Save.
     * show_pokestop and show_pokeballs have no checkbox, so they pass from config to config
     * unchanged.
     */
    public static AtomicBoolean show_compass = new AtomicBoolean();

    public static AtomicBoolean show_owned = new AtomicBoolean();

    public static AtomicBoolean show_shiny = new AtomicBoolean();

    public static AtomicBoolean show_legendary = new AtomicBoolean();

    public static AtomicBoolean show_boss = new AtomicBoolean();

    public static AtomicBoolean show_palettes = new AtomicBoolean();

    public static AtomicBoolean show_npc = new AtomicBoolean();

    public static AtomicBoolean show_pokestop = new AtomicBoolean();

    public static AtomicBoolean show_pokeballs = new AtomicBoolean();

    public static AtomicBoolean show_raid = new AtomicBoolean();

    /**
     * Drawn by drawSearch; typed characters and key presses reach it through the handlers at the
     * end of the class.
     */
    private EditBox searchName;

    /**
     * Selected entry of each dropdown, also drawn as text keys; drawDropDown replaces any value
     * its current list lacks with the list's first entry.
     */
    public static AtomicReference<String> gender = new AtomicReference<>();

    public static AtomicReference<String> growth = new AtomicReference<>();

    public static AtomicReference<String> palette = new AtomicReference<>();

    public static AtomicReference<String> form = new AtomicReference<>();

    /**
     * Rebuilds the working state from the config and creates the name box before the first render.
     */
    @Override
    protected void m_7856_() {
        HandlerConfig config = PokehudClient.CONFIG;
        // Centers a 132x166 panel, e.g. a width of 480 gives x = 174; render uses the same
        // formula, so the box placed here lines up with the drawn controls.
        int x = (this.f_96543_ - 132) / 2;
        int y = (this.f_96544_ - 166) / 2;
        super.m_7856_();
        checkMouse = false;
        isMouseCheck = false;
        isDropDown = false;
        canScrollDropDown = false;
        scrollingDropDown = false;
        scrollDropDown = 0;
        // x + 66 - 47 matches the xOff - 47 left edge used by the dropdowns.
        searchName = new EditBox(this.f_96547_, x + 66 - 47, y + 16, 93, 12, Component.m_237115_("pokehud.search.name"));
        searchName.m_94199_(50);
        searchName.m_94202_(0xffffff);
        searchName.m_94144_(config.name.get());
        // Every dropdown starts closed, whatever was open when the screen was last shown.
        show_gender.set(false);
        show_growth.set(false);
        show_palette.set(false);
        show_form.set(false);
        show_compass.set(config.show_compass.get());
        show_owned.set(config.show_owned.get());
        show_shiny.set(config.show_shiny.get());
        show_legendary.set(config.show_legendary.get());
        show_boss.set(config.show_boss.get());
        show_palettes.set(config.show_palettes.get());
        show_npc.set(config.show_npc.get());
        show_pokestop.set(config.show_pokestop.get());
        show_pokeballs.set(config.show_pokeballs.get());
        show_raid.set(config.show_raid.get());
        gender.set(config.gender.get());
        growth.set(config.growth.get());
        palette.set(config.palette.get());
        form.set(config.form.get());
    }

    /**
     * Redraws the whole screen each frame and runs the pending click, if any, inside whichever
     * draw method finds the pointer over its control.
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        isMouseCheck = false;
        int x = (this.f_96543_ - 132) / 2;
        int y = (this.f_96544_ - 166) / 2;
        int xOff = x + 66;
        // The background draws the tabs, so page switching is handled before the page contents are
        // chosen below.
        this.drawBackground(guiGraphics, x, y, mouseX, mouseY);
        this.drawSave(guiGraphics, xOff - 28 + 30, y + 175 - 28, mouseX, mouseY);
        this.drawCancel(guiGraphics, xOff - 28 - 30, y + 175 - 28, mouseX, mouseY);
        this.drawPokemon(guiGraphics, x + 164, y + 32, mouseX, mouseY);

        if (general_page.get()) {
            // Dropdowns are drawn bottom to top, so the open list of an upper one is painted over
            // the headers below it. The palette options depend on the typed name, form and gender,
            // so palette is drawn first and a changed form or gender shows up in its list one
            // frame later.
            this.drawDropDown(guiGraphics, palette, "pokehud.search.palette", PokeUtil.paletteList(searchName.m_94155_(), form.get(), gender.get()), show_palette, xOff - 47, y + 125, mouseX, mouseY);
            this.drawDropDown(guiGraphics, form, "pokehud.search.form", PokeUtil.formList(searchName.m_94155_()), show_form, xOff - 47, y + 97, mouseX, mouseY);
            this.drawDropDown(guiGraphics, gender, "pokehud.search.gender", PokeUtil.genderList(), show_gender, xOff - 47, y + 69, mouseX, mouseY);
            this.drawDropDown(guiGraphics, growth, "pokehud.search.growth", PokeUtil.growthList(), show_growth, xOff - 47, y + 41, mouseX, mouseY);
            this.drawSearch(guiGraphics, mouseX, mouseY, delta);
        }
        else {
            this.drawCheck(guiGraphics, "pokehud.filter.compass", show_compass, x + 8, y + 12, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.owned", show_owned, x + 8, y + 24, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.shiny", show_shiny, x + 8, y + 36, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.legendary", show_legendary, x + 8, y + 48, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.bosses", show_boss, x + 8, y + 60, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.palettes", show_palettes, x + 8, y + 72, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.npc", show_npc, x + 8, y + 84, mouseX, mouseY);
            this.drawCheck(guiGraphics, "pokehud.filter.raid", show_raid, x + 8, y + 96, mouseX, mouseY);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }

    /**
     * Shows the sprite matching the typed species, form, gender and palette, or MISSIGNO when the
     * name does not resolve, plus an icon telling whether that palette has a sound. A click on the
     * sprite plays that sound.
     */
    public void drawPokemon(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(searchName.m_94155_());
        ResourceLocation texture = MISSIGNO;
        boolean check = false;
        if (pokemon.isInitialized()) {
            // A real form choice keeps the fourth dot-separated part of its key, e.g. "a.b.c.d"
            // gives "d"; the default choice or the no-form key falls back to the species' default
            // form.
            String formName = !form.get().equals(HandlerConfig.dv_form) && !form.get().equals("pixelmon.generic.form.noform") ? form.get().split("\\.")[3] : pokemon.getValueUnsafe().getDefaultForm().getName();
            // The default gender choice falls back to the form's first gender.
            String genderName = (gender.get().equals(HandlerConfig.dv_gender)) ? pokemon.getValueUnsafe().getForm(formName).getFirstGender().name() : gender.get().split("\\.")[3];
            GenderProperties genderProperties = pokemon.getValueUnsafe().getForm(formName).getGenderProperties(Gender.getGender(genderName));
            // Palette keys keep their third dot-separated part, e.g. "a.b.c" gives "c".
            String paletteName = !palette.get().equals(HandlerConfig.dv_palette) && !palette.get().equals("pixelmon.palette.none") ? palette.get().split("\\.")[2] : genderProperties.getDefaultPalette().getName();
            // An unknown palette name falls back to the gender's default palette instead of
            // leaving the sprite null.
            PaletteProperties paletteProperties = (genderProperties.getPalette(paletteName) != null) ? genderProperties.getPalette(paletteName) : genderProperties.getDefaultPalette();
            texture = paletteProperties.getSprite();
            if (paletteProperties.getSound() != null) {
                check = true;
            }
            // A 46x46 square around the sprite's center is the clickable area.
            if (x - 23 <= mouseX && x + 23 >= mouseX && y - 23 <= mouseY && y + 23 >= mouseY && checkFilter()) {
                isMouseCheck = true;
                if (checkMouse) {
                    searchName.m_93692_(false);
                    if (paletteProperties.getSound() != null) {
                        client.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(paletteProperties.getSound(), 1.0F));
                    }
                    checkMouse = false;
                }
            }
        }
        guiGraphics.m_280168_().m_85836_();
        // The 32x32 sprite is centered on (x, y); the indicator below uses texture column 56 when
        // a sound exists and 65 when it does not.
        guiGraphics.m_280163_(texture, x - 16, y - 16, 0, 0, 32, 32, 32, 32);
        guiGraphics.m_280163_(FILTER, x - 21, y + 12, check ? 56 : 65, 240, 9, 9, 256, 256);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one dropdown (title, header showing the selection, and the open list with a scrollbar
     * when there are more than four options) and handles opening, choosing, scrolling and closing
     * it.
     */
    public void drawDropDown(GuiGraphics guiGraphics, AtomicReference<String> selected, String key, List<String> list, AtomicBoolean open, int x, int y, int mouseX, int mouseY) {
        guiGraphics.m_280168_().m_85836_();
        int maxSize = 4;
        // At most four rows are visible at once; e.g. a 10-entry list shows 4.
        int size = Math.min(list.size(), maxSize);
        guiGraphics.m_280614_(client.f_91062_, Component.m_237115_(key), x, y - 10, gray, false);
        RenderSystem.enableBlend();
        guiGraphics.m_280163_(FILTER, x, y, 0, 175, 81, 15, 256, 256);
        // The arrow shows its enabled form only when there is something to choose and the list is
        // closed.
        if (list.size() > 1 && !open.get()) {
            guiGraphics.m_280163_(FILTER, x + 81, y, 82, 175, 13, 15, 256, 256);
        }
        else {
            guiGraphics.m_280163_(FILTER, x + 81, y, 95, 175, 13, 15, 256, 256);
        }

        // The 94x15 header (box plus arrow) reacts only when no list is open and there is more
        // than one option.
        if (x <= mouseX && x + 94 >= mouseX && y <= mouseY && y + 15 >= mouseY && checkFilter() && list.size() > 1) {
            guiGraphics.m_280163_(FILTER, x + 81, y, 108, 175, 13, 15, 256, 256);
            isMouseCheck = true;
            if (checkMouse) {
                searchName.m_93692_(false);
                open.set(!open.get());
                isDropDown = open.get();
                playSound();
                checkMouse = false;
            }
        }
        else if (x + 1 <= mouseX && x + 94 >= mouseX && y + 15 <= mouseY && y + 15 + 12 * size >= mouseY) {
            if (isDropDown) {
                canScrollDropDown = true;
            }
        }
        else if (open.get()) {
            canScrollDropDown = false;
            isMouseCheck = true;
            if (checkMouse) {
                playSound();
                isDropDown = false;
                checkMouse = false;
            }
        }
        this.drawWithShadow(guiGraphics, Component.m_237115_(selected.get()), x + 5, y + 3, Color.WHITE.getRGB());
        if (open.get() && isDropDown && list.size() > 1) {
            // For lists of four or fewer, size - 4 is zero or negative, e.g. 3 entries give -1,
            // which the next check raises to 0.
            if (scrollDropDown > list.size() - maxSize) {
                scrollDropDown = list.size() - maxSize;
            }
            if (scrollDropDown < 0) {
                scrollDropDown = 0;
            }
            // Travel range of the scrollbar handle in pixels
            float scrollValue = (float) size / (12 * size) * (12 * size - 13) * 12 + 1;
            // Handle offset grows linearly with the first visible row, e.g. 10 entries,
            // scrollDropDown 3 and scrollValue 36 give 36 / 6 * 3 = 18 pixels.
            float scrollVar = scrollValue / (list.size() - maxSize) * (scrollDropDown);
            if (scrollVar > scrollValue) {
                scrollVar = 24;
            }
            if (scrollVar < 0) {
                scrollVar = 0;
            }
            float scrollY = y + 15 + (int) scrollVar;
            // Row i is drawn at y + 15 + 12 * (i - scrollDropDown), e.g. i = 5 with scrollDropDown
            // 3 lands at y + 39.
            for (int i = scrollDropDown; i < scrollDropDown + size; i++) {
                // Rows are 94 wide when a scrollbar column is needed, 82 otherwise.
                guiGraphics.m_280163_(FILTER, x, y + 15 + 12 * i - (scrollDropDown * 12), 0, 190, list.size() > maxSize ? 94 : 82, 12, 256, 256);
                if (x + 1 <= mouseX && x + 80 >= mouseX && y + 15 + 12 * i - (scrollDropDown * 12) <= mouseY && y + 15 + 12 * i - (scrollDropDown * 12) + 11 >= mouseY) {
                    RenderSystem.enableBlend();
                    guiGraphics.m_280163_(FILTER, x + 1, y + 15 + 12 * i - (scrollDropDown * 12), 1, 204, 80, 12, 256, 256);
                    isMouseCheck = true;
                    if (checkMouse) {
                        searchName.m_93692_(false);
                        playSound();
                        selected.set(list.get(i));
                        isDropDown = false;
                        checkMouse = false;
                    }
                }
                this.drawWithShadow(guiGraphics, Component.m_237115_(list.get(i)), x + 5, y + 17 + 12 * i - (scrollDropDown * 12), Color.WHITE.getRGB());
            }
            // Two-pixel bottom edge closing the list.
            guiGraphics.m_280163_(FILTER, x, y + 15 + 12 * size, 0, 202, list.size() > maxSize ? 94 : 82, 2, 256, 256);
            if (list.size() > maxSize) {
                // A press anywhere in the 12-pixel track column starts a drag.
                if (x + 82 <= mouseX && x + 94 >= mouseX && y + 15 <= mouseY && y + 15 + 12 * size >= mouseY) {
                    isMouseCheck = true;
                    if (checkMouse) {
                        searchName.m_93692_(false);
                        playSound();
                        scrollingDropDown = true;
                        checkMouse = false;
                    }
                }
                if (scrollingDropDown) {
                    // The handle follows the pointer, clamped to the track, and the row index is
                    // derived back from it, e.g. 10 entries with the handle 18 pixels down give
                    // round(6 / 36 * 18) = 3.
                    scrollY = mouseY - 8;
                    if (scrollY < y + 15) {
                        scrollY = y + 15;
                    }
                    if (scrollY > y + 15 + scrollValue) {
                        scrollY = y + 15 + scrollValue;
                    }
                    scrollDropDown = Math.round((list.size() - maxSize) / scrollValue * (scrollY - (y + 15)));
                }
                guiGraphics.m_280163_(FILTER, x + 82, (int) scrollY, 94, 190, 11, 13, 256, 256);
            }
        }
        // Once no list is open, each dropdown resets its own flag and the shared scroll so the
        // next list opens at the top.
        if (!isDropDown) {
            open.set(false);
            scrollDropDown = 0;
            canScrollDropDown = false;
        }
        // Keeps the selection valid when the list changes, e.g. a new name yields a form list
        // without the old form.
        if (!list.contains(selected.get())) {
            selected.set(list.get(0));
        }
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the dimmed backdrop, panel, preview frame and the two page tabs, and switches pages on
     * a tab click.
     */
    public void drawBackground(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        guiGraphics.m_280168_().m_85836_();
        this.m_280273_(guiGraphics);
        // The inactive tab is drawn before the panel so the panel covers its lower edge.
        guiGraphics.m_280218_(TABS, x + (!general_page.get() ? 0 : 29), y - 28, 0, 0, 28, 32);
        guiGraphics.m_280218_(FILTER, x, y, 0, 0, 132, 175);
        guiGraphics.m_280218_(FILTER, x + 133, y, 132, 0, 64, 64);
        // The active tab is drawn after the panel so it overlaps it; its texture comes from the
        // second row, at column 0 or 28 depending on which tab it is.
        guiGraphics.m_280218_(TABS, x + (general_page.get() ? 0 : 29), y - 28, (general_page.get() ? 0 : 28), 32, 28, 32);
        // Each icon sits 2 pixels lower when its tab is inactive.
        guiGraphics.m_280163_(SEARCH_ICON, x + 6, y - 21 + (general_page.get() ? 0 : 2), 0, 0, 16, 16, 16, 16);
        guiGraphics.m_280163_(FILTER_ICON, x + 6 + 29, y - 21 + (!general_page.get() ? 0 : 2), 0, 0, 16, 16, 16, 16);
        guiGraphics.m_280168_().m_85849_();
        // Hovering a tab always shows its tooltip, but a click acts only when it would change the
        // page.
        if (x <= mouseX && x + 27 >= mouseX && y - 28 <= mouseY && y >= mouseY && checkFilter()) {
            this.drawToolTip(guiGraphics, "pokehud.tab.search", mouseX, mouseY);
            if (!general_page.get()) {
                isMouseCheck = true;
                if (checkMouse) {
                    searchName.m_93692_(false);
                    playSound();
                    general_page.set(true);
                    checkMouse = false;
                }
            }
        }
        if (x + 29 <= mouseX && x + 29 + 27 >= mouseX && y - 28 <= mouseY && y >= mouseY && checkFilter()) {
            this.drawToolTip(guiGraphics, "pokehud.tab.filter", mouseX, mouseY);
            if (general_page.get()) {
                isMouseCheck = true;
                if (checkMouse) {
                    searchName.m_93692_(false);
                    playSound();
                    general_page.set(false);
                    checkMouse = false;
                }
            }
        }
    }

    /**
     * Builds a tooltip from three slices of the COMPASS texture: a 2-pixel left cap, a middle
     * stretched to the text width plus 4, and a right cap placed right after it.
     */
    public void drawToolTip(GuiGraphics guiGraphics, String key, int mouseX, int mouseY) {
        Component text = Component.m_237115_(key);
        int textWidth = client.f_91062_.m_92852_(text);
        guiGraphics.m_280218_(COMPASS, mouseX + 6, mouseY - 16, 0, 32, 2, 16);
        guiGraphics.m_280218_(COMPASS, mouseX + 8, mouseY - 16, 0, 16, textWidth + 4, 16);
        guiGraphics.m_280218_(COMPASS, mouseX + 12 + textWidth, mouseY - 16, 2, 32, 2, 16);
        this.drawWithShadow(guiGraphics, text, mouseX + 10, mouseY - 12, Color.WHITE.getRGB());
    }

    /**
     * Draws the Save button; a click copies every working field and the name box text into the
     * config, then closes.
     */
    public void drawSave(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        Component saveText = Component.m_237115_("pokehud.save");
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280163_(FILTER, x, y, 0, 216, 56, 20, 256, 256);
        if (x <= mouseX && x + 56 >= mouseX && y <= mouseY && y + 20 >= mouseY && checkFilter()) {
            guiGraphics.m_280163_(FILTER, x, y, 0, 236, 56, 20, 256, 256);
            isMouseCheck = true;
            if (checkMouse) {
                searchName.m_93692_(false);
                HandlerConfig config = PokehudClient.CONFIG;
                config.show_compass.set(show_compass.get());
                config.show_owned.set(show_owned.get());
                config.show_shiny.set(show_shiny.get());
                config.show_boss.set(show_boss.get());
                config.show_legendary.set(show_legendary.get());
                config.show_palettes.set(show_palettes.get());
                config.show_npc.set(show_npc.get());
                config.show_pokestop.set(show_pokestop.get());
                config.show_pokeballs.set(show_pokeballs.get());
                config.show_raid.set(show_raid.get());
                config.name.set(searchName.m_94155_());
                config.gender.set(gender.get());
                config.growth.set(growth.get());
                config.palette.set(palette.get());
                config.form.set(form.get());
                playSound();
                // Closing through m_7379_ also clears checkMouse, which this branch leaves set.
                this.m_7379_();
            }
        }
        // Centers the label on the 56-pixel button: x + 28 minus half the text width.
        this.drawWithShadow(guiGraphics, saveText, x + 28 - client.f_91062_.m_92852_(saveText) / 2, y + 6, Color.WHITE.getRGB());
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the Cancel button, which closes without touching the config; the static fields keep
     * the edited values until init reloads them.
     */
    public void drawCancel(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        Component cancelText = Component.m_237115_("pokehud.cancel");
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280163_(FILTER, x, y, 0, 216, 56, 20, 256, 256);
        if (x <= mouseX && x + 56 >= mouseX && y <= mouseY && y + 20 >= mouseY && checkFilter()) {
            guiGraphics.m_280163_(FILTER, x, y, 0, 236, 56, 20, 256, 256);
            isMouseCheck = true;
            if (checkMouse) {
                searchName.m_93692_(false);
                playSound();
                this.m_7379_();
            }
        }
        this.drawWithShadow(guiGraphics, cancelText, x + 28 - client.f_91062_.m_92852_(cancelText) / 2, y + 6, Color.WHITE.getRGB());
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the name box and its title and moves keyboard focus with clicks: a click on the
     * unfocused box focuses it, a click anywhere else unfocuses it.
     */
    public void drawSearch(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        guiGraphics.m_280614_(client.f_91062_, Component.m_237115_("pokehud.search.name"), searchName.m_252754_(), searchName.m_252907_() - 10, gray, false);
        searchName.m_94194_(true);
        searchName.m_88315_(guiGraphics, mouseX, mouseY, delta);
        if (searchName.m_252754_() <= mouseX && searchName.m_252754_() + searchName.m_5711_() >= mouseX && searchName.m_252907_() <= mouseY && searchName.m_252907_() + searchName.m_93694_() >= mouseY && checkFilter()) {
            if (!searchName.m_93696_()) {
                isMouseCheck = true;
                if (checkMouse) {
                    this.playSound();
                    searchName.m_93692_(true);
                    checkMouse = false;
                }
            }
        }
        else if (searchName.m_93696_()) {
            isMouseCheck = true;
            if (checkMouse) {
                this.playSound();
                searchName.m_93692_(false);
                checkMouse = false;
            }
        }
    }

    /**
     * Draws one checkbox with its label and flips the given flag on click.
     */
    public void drawCheck(GuiGraphics guiGraphics, String key, AtomicBoolean check, int x, int y, int mouseX, int mouseY) {
        Component text = Component.m_237115_(key);
        guiGraphics.m_280168_().m_85836_();
        RenderSystem.enableBlend();
        // Texture row 224 draws the unchecked box, 232 the checked one.
        guiGraphics.m_280163_(FILTER, x, y, 56, 224 + (check.get() ? 8 : 0), 8, 8, 256, 256);
        // The hover area spans the 8-pixel box, a 2-pixel gap and the label width.
        if (x <= mouseX && x + 10 + f_96547_.m_92852_(text) >= mouseX && y <= mouseY && y + 8 >= mouseY && checkFilter()) {
            guiGraphics.m_280163_(FILTER, x, y, 56, 216, 8, 8, 256, 256);
            isMouseCheck = true;
            if (checkMouse) {
                searchName.m_93692_(false);
                this.playSound();
                check.set(!check.get());
                checkMouse = false;
            }
        }
        this.drawWithShadow(guiGraphics, text, x + 10, y, Color.WHITE.getRGB());
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Feedback sound shared by every control.
     */
    public void playSound() {
        client.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    /**
     * False while any list is open, which blocks the hover tests that call it.
     */
    public boolean checkFilter() {
        return !isDropDown;
    }

    /**
     * Scrolls the open list while the pointer is over its rows; the int field truncates the
     * result, e.g. 2 - 1.0 gives 1, and the next render clamps it.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double amount) {
        if (isDropDown && canScrollDropDown) {
            scrollDropDown -= amount;
            return true;
        }
        return super.m_6050_(mouseX, mouseY, amount);
    }

    /**
     * A left click only arms checkMouse when the last frame found a hovered control; the action
     * itself runs during the next render.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            if (isMouseCheck) {
                checkMouse = true;
            }
            if (scrollingDropDown) {
                // While a scrollbar drag is active, the click is consumed here rather than passed
                // to the base screen.
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Releasing any button ends a scrollbar drag.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (scrollingDropDown) {
            scrollingDropDown = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * All typed characters go to the name box and none to the base screen.
     */
    @Override
    public boolean m_5534_(char chr, int modifiers) {
        return searchName.m_5534_(chr, modifiers);
    }

    /**
     * Every key is forwarded to the name box before the escape check below.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        searchName.m_7933_(keyCode, scanCode, modifiers);
        // Only the escape key (256) is passed on to the screen
        return keyCode != 256 || super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Returns to the search page and drops any pending click, so the next opening does not act on
     * a stale click.
     */
    @Override
    public void m_7379_() {
        checkMouse = false;
        general_page.set(true);
        super.m_7379_();
    }

    public FilterScreen() {
        super(Component.m_237115_("pokehud.filter"));
    }

    /**
     * Simulates a text shadow by drawing a dark copy one pixel down and right, then the colored
     * text on top.
     */
    public void drawWithShadow(GuiGraphics guiGraphics, Component text, int x, int y, int color) {
        guiGraphics.m_280614_(client.f_91062_, text, x + 1, y + 1, new Color(62, 62, 62).getRGB(), false);
        guiGraphics.m_280614_(client.f_91062_, text, x, y, color, false);
    }
}
