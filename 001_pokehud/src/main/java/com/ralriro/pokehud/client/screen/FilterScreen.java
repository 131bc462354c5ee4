/*
 * Draws a two-tab filter editor for the HUD: a search page with a name field, four linked
 * drop-down lists and a sprite preview, and a filter page of ten check boxes. The working values
 * live in static fields. They are copied from PokehudClient.CONFIG when the screen is set up and
 * written back only by the save button. Clicks are deferred: each render pass hit-tests every
 * control and sets isMouseCheck when the pointer is over one, and a press then arms checkMouse. On
 * the next pass the control under the pointer acts and clears checkMouse, so at most one control
 * responds per press. While a drop-down list is open, checkFilter makes most other controls ignore
 * the pointer.
 */
package com.ralriro.pokehud.client.screen;

import com.ralriro.pokehud.PokehudClient;
import com.ralriro.pokehud.client.util.PokeUtil;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.mojang.blaze3d.matrix.MatrixStack;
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
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FilterScreen extends Screen {

    public static final ResourceLocation TABS = new ResourceLocation("pokehud", "textures/gui/container/tabs.png");
    public static final ResourceLocation FILTER = new ResourceLocation("pokehud", "textures/gui/container/filter.png");
    public static final ResourceLocation FILTER_ICON = new ResourceLocation("pokehud", "textures/icon/filter.png");
    public static final ResourceLocation SEARCH_ICON = new ResourceLocation("pokehud", "textures/icon/search.png");
    public static final ResourceLocation MISSIGNO = new ResourceLocation("pokehud", "textures/icon/missigno.png");
    /**
     * Cached client handle used for textures, fonts and the sound manager throughout the screen.
     */
    public static Minecraft client = Minecraft.func_71410_x();
    /**
     * Dark grey ARGB value used for the labels drawn above the drop-downs and the search field.
     */
    public static int gray = new Color(63, 63, 63).getRGB();
    /**
     * Armed by the press handler when the last render pass found the pointer over a control; the
     * first control that acts on the next pass clears it again.
     */
    public static boolean checkMouse = false;
    /**
     * Cleared at the start of every render pass and set by any control under the pointer, so it
     * reflects only the most recent frame.
     */
    public static boolean isMouseCheck = false;

    /**
     * One set of list state serves all four drop-downs: isDropDown is true while any list is
     * expanded, canScrollDropDown while the pointer is over the expanded rows, scrollingDropDown
     * while the thumb is dragged, and scrollDropDown holds the index of the first visible row.
     */
    public static boolean isDropDown = false;
    public static boolean canScrollDropDown = false;
    public static boolean scrollingDropDown = false;
    public static int scrollDropDown = 0;

    /**
     * True shows the search page and false shows the check-box page; it is reset to true when the
     * screen closes.
     */
    public static AtomicBoolean general_page = new AtomicBoolean(true);
    public static boolean canScrollBar = false;
    public static boolean scrollingBar = false;
    public static int scrollBar = 0;

    /**
     * Expanded flags for the four drop-downs; each drop-down toggles its own flag, and
     * drawDropDown clears it whenever isDropDown is false.
     */
    public static AtomicBoolean show_gender = new AtomicBoolean(false);
    public static AtomicBoolean show_growth = new AtomicBoolean(false);
    public static AtomicBoolean show_palette = new AtomicBoolean(false);
    public static AtomicBoolean show_form = new AtomicBoolean(false);
    /**
     * Working copies of the filter-page toggles, loaded from the config during setup and written
     * back by save.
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
     * Species name input; its text drives the preview sprite and the form and palette option
     * lists.
     */
    private TextFieldWidget searchName;
    /**
     * Selections stored as translation keys; they are rendered through TranslationTextComponent
     * and compared against the HandlerConfig defaults in drawPokemon.
     */
    public static AtomicReference<String> gender = new AtomicReference<>();
    public static AtomicReference<String> growth = new AtomicReference<>();
    public static AtomicReference<String> palette = new AtomicReference<>();
    public static AtomicReference<String> form = new AtomicReference<>();

    public FilterScreen() {
        super(new StringTextComponent("pokehud.filter"));
    }

    /**
     * Resets the click and drop-down state left from any earlier use, builds the search field and
     * reloads every working value from the config. Reloading here is what discards unsaved edits
     * after a cancel.
     */
    @Override
    protected void func_231160_c_() {
        HandlerConfig config = PokehudClient.CONFIG;
        // Centres a 132 by 166 panel; for a width of 428 the left edge is (428 - 132) / 2 = 148.
        int x = (this.field_230708_k_ - 132) / 2;
        int y = (this.field_230709_l_ - 166) / 2;
        super.func_231160_c_();
        this.checkMouse = false;
        this.isMouseCheck = false;

        this.isDropDown = false;
        this.canScrollDropDown = false;
        this.scrollingDropDown = false;
        this.scrollDropDown = 0;

        // Placed at x + 19 so it lines up with the drop-downs drawn at xOff - 47, and seeded with
        // the saved name.
        searchName = new TextFieldWidget(field_230712_o_, x + 66 - 47, y + 16, 93, 12, new TranslationTextComponent("pokehud.search.name"));
        searchName.func_146203_f(50);
        searchName.func_146193_g(16777215);
        searchName.func_146180_a(config.name.get());

        // Every drop-down starts collapsed. general_page is not touched here; it is reset on close
        // instead.
        show_gender.set(false);
        show_growth.set(false);
        show_palette.set(false);
        show_form.set(false);

        this.show_compass.set(config.show_compass.get());
        this.show_owned.set(config.show_owned.get());
        this.show_shiny.set(config.show_shiny.get());
        this.show_legendary.set(config.show_legendary.get());
        this.show_boss.set(config.show_boss.get());
        this.show_palettes.set(config.show_palettes.get());
        this.show_npc.set(config.show_npc.get());
        this.show_pokestop.set(config.show_pokestop.get());
        this.show_pokeballs.set(config.show_pokeballs.get());
        this.show_raid.set(config.show_raid.get());

        this.gender.set(config.gender.get());
        this.growth.set(config.growth.get());
        this.palette.set(config.palette.get());
        this.form.set(config.form.get());
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float delta) {
        // Cleared first so that only controls under the pointer during this frame can set it
        // again.
        this.isMouseCheck = false;
        int x = (this.field_230708_k_ - 132) / 2;
        int y = (this.field_230709_l_ - 166) / 2;
        int xOff = x + 66;
        this.drawBackground(matrixStack, x, y, mouseX, mouseY);
        // Save sits at x + 68 and cancel at x + 8, both 56 wide at y + 147, so they flank the
        // panel centre at x + 66.
        this.drawSave(matrixStack, xOff - 28 + 30, y + 175 - 28, mouseX, mouseY);
        this.drawCancel(matrixStack, xOff - 28 - 30, y + 175 - 28, mouseX, mouseY);
        this.drawPokemon(matrixStack, x + 164, y + 32, mouseX, mouseY);

        if (general_page.get()) {
            // Drawn from the bottom up, so each upper list, which expands downward, paints over
            // the boxes below it. The palette options depend on the typed name and on the form and
            // gender choices, and the form options depend on the name. Changing either can
            // therefore leave a selection that drawDropDown later resets.
            this.drawDropDown(matrixStack, palette, "pokehud.search.palette", PokeUtil.paletteList(searchName.func_146179_b(), form.get(), gender.get()), show_palette, xOff - 47, y + 125, mouseX, mouseY);
            this.drawDropDown(matrixStack, form, "pokehud.search.form", PokeUtil.formList(searchName.func_146179_b()), show_form, xOff - 47, y + 97, mouseX, mouseY);
            this.drawDropDown(matrixStack, gender, "pokehud.search.gender", PokeUtil.genderList(), show_gender, xOff - 47, y + 69, mouseX, mouseY);
            this.drawDropDown(matrixStack, growth, "pokehud.search.growth", PokeUtil.growthList(), show_growth, xOff - 47, y + 41, mouseX, mouseY);
            this.drawSearch(matrixStack, mouseX, mouseY, delta);
        } else {
            // Ten toggles stacked 12 pixels apart, starting at y + 12.
            this.drawCheck(matrixStack, "pokehud.filter.compass", show_compass, x + 8, y + 12, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.owned", show_owned, x + 8, y + 24, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.shiny", show_shiny, x + 8, y + 36, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.legendary", show_legendary, x + 8, y + 48, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.bosses", show_boss, x + 8, y + 60, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.palettes", show_palettes, x + 8, y + 72, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.npc", show_npc, x + 8, y + 84, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.pokestop", show_pokestop, x + 8, y + 96, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.pokeballs", show_pokeballs, x + 8, y + 108, mouseX, mouseY);
            this.drawCheck(matrixStack, "pokehud.filter.raid", show_raid, x + 8, y + 120, mouseX, mouseY);
        }

        super.func_230430_a_(matrixStack, mouseX, mouseY, delta);
    }

    /**
     * Shows the sprite for the typed species with the chosen form, gender and palette, and falls
     * back to MISSIGNO when the name lookup is not initialized. Clicking the sprite plays the
     * palette's sound if it has one.
     */
    public void drawPokemon(MatrixStack matrixStack, int x, int y, int mouseX, int mouseY) {
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(this.searchName.func_146179_b());
        ResourceLocation texture = MISSIGNO;
        boolean check = false;

        if (pokemon.isInitialized()) {
            // A chosen form key gives its fourth dot-separated segment, so a key a.b.c.d yields d;
            // the default or no-form choice uses the species' default form instead.
            String formName = !this.form.get().equals(HandlerConfig.dv_form) && !this.form.get().equals("pixelmon.generic.form.noform") ? this.form.get().split("\\.")[3] : pokemon.getValueUnsafe().getDefaultForm().getName();
            // With the default gender selected, the form's first gender is used; otherwise the
            // fourth segment of the key names the gender.
            String genderName = this.gender.get().equals(HandlerConfig.dv_gender) ? pokemon.getValueUnsafe().getForm(formName).getFirstGender().name() : this.gender.get().split("\\.")[3];
            GenderProperties genderProperties = pokemon.getValueUnsafe().getForm(formName).getGenderProperties(Gender.getGender(genderName));
            // A palette key gives its third segment, so pixelmon.palette.X becomes X; the default
            // value and pixelmon.palette.none fall back to the gender's default palette.
            String paletteName = !this.palette.get().equals(HandlerConfig.dv_palette) && !this.palette.get().equals("pixelmon.palette.none") ? this.palette.get().split("\\.")[2] : genderProperties.getDefaultPalette().getName();
            // A palette name that the chosen gender does not have also falls back to the default
            // palette.
            PaletteProperties paletteProperties = genderProperties.getPalette(paletteName) != null ? genderProperties.getPalette(paletteName) : genderProperties.getDefaultPalette();

            texture = paletteProperties.getSprite();
            // check selects which small indicator is drawn beside the sprite: one variant when the
            // palette has a sound and another when it does not.
            if (paletteProperties.getSound() != null)
                check = true;
            // The hit area is a 46 pixel square centred on x, y, and it is ignored while a
            // drop-down list is open.
            if (x - 23 <= mouseX && x + 23 >= mouseX && y - 23 <= mouseY && y + 23 >= mouseY && this.checkFilter()) {
                this.isMouseCheck = true;
                if (FilterScreen.checkMouse) {
                    this.searchName.func_146195_b(false);
                    if (paletteProperties.getSound() != null)
                        this.client.func_147118_V().func_147682_a(SimpleSound.func_184371_a(paletteProperties.getSound(), 1.0F));
                    FilterScreen.checkMouse = false;
                }
            }
        }
        matrixStack.func_227860_a_();
        this.client.func_110434_K().func_110577_a(texture);
        // The 32 pixel sprite is centred on x, y by offsetting 16 in each direction.
        this.func_238463_a_(matrixStack, x - 16, y - 16, 0, 0, 32, 32, 32, 32);
        this.client.func_110434_K().func_110577_a(FILTER);
        this.func_238463_a_(matrixStack, x - 21, y + 12, check ? 56 : 65, 240, 9, 9, 256, 256);
        matrixStack.func_227865_b_();
    }

    /**
     * Draws one labelled drop-down and handles its clicks, wheel scrolling and thumb drag. At most
     * four rows are shown, and longer lists get a scrollbar column. selected is written when a row
     * is clicked. open is this list's expanded flag and stays true only while the shared
     * isDropDown is true.
     */
    public void drawDropDown(MatrixStack matrixStack, AtomicReference<String> selected, String key, List<String> list, AtomicBoolean open, int x, int y, int mouseX, int mouseY) {
        matrixStack.func_227860_a_();
        int maxSize = 4;
        // size is the number of visible rows, for example 2 for a two-item list and 4 for any list
        // of four or more.
        int size = Math.min(list.size(), maxSize);

        this.client.field_71466_p.func_243248_b(matrixStack, new TranslationTextComponent(key), x, y - 10, gray);
        RenderSystem.enableBlend();
        this.client.func_110434_K().func_110577_a(FILTER);
        AbstractGui.func_238463_a_(matrixStack, x, y, 0, 175, 81, 15, 256, 256);

        // The arrow uses the u = 82 variant only when there is more than one option and the list
        // is closed; it uses the u = 95 variant when the list is open or there is nothing to
        // choose.
        if (list.size() > 1 && !open.get())
            AbstractGui.func_238463_a_(matrixStack, x + 81, y, 82, 175, 13, 15, 256, 256);
        else
            AbstractGui.func_238463_a_(matrixStack, x + 81, y, 95, 175, 13, 15, 256, 256);

        // Clicking the 94 by 15 header toggles the list; a list with a single option never opens.
        if (x <= mouseX && x + 94 >= mouseX && y <= mouseY && y + 15 >= mouseY && this.checkFilter() && list.size() > 1) {
            AbstractGui.func_238463_a_(matrixStack, x + 81, y, 108, 175, 13, 15, 256, 256);
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.searchName.func_146195_b(false);
                open.set(!open.get());
                this.isDropDown = open.get();
                this.playSound();
                FilterScreen.checkMouse = false;
            }
        } else if ((x + 1) <= mouseX && x + 94 >= mouseX && (y + 15) <= mouseY && (y + 15 + 12 * size) >= mouseY) {
            if (this.isDropDown) {
                this.canScrollDropDown = true;
            }
        } else if (open.get()) {
            this.canScrollDropDown = false;
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.playSound();
                this.isDropDown = false;
                FilterScreen.checkMouse = false;
            }
        }

        this.drawWithShadow(matrixStack, new TranslationTextComponent(selected.get()), x + 5, y + 3, Color.WHITE.getRGB());

        if (open.get() && this.isDropDown && list.size() > 1) {
            // Clamps the first visible row to the range 0 through list size - 4. The upper bound
            // is applied first, so for a list shorter than four the negative bound is then
            // replaced by 0.
            if (this.scrollDropDown > list.size() - maxSize)
                this.scrollDropDown = list.size() - maxSize;
            if (this.scrollDropDown < 0)
                this.scrollDropDown = 0;

            // Thumb travel in pixels, which reduces to 12 * size - 12: with four rows it is 4 / 48
            // * 35 * 12 + 1 = 36.
            float scrollValue = (float) size / (12 * size) * ((12 * size) - 13) * 12f + 1;
            // Thumb offset below the header: a ten-item list scrolled to row 3 gives 36 / 6 * 3 =
            // 18 pixels.
            float scrollVar = (scrollValue / (list.size() - maxSize)) * this.scrollDropDown;
            if (scrollVar > scrollValue)
                scrollVar = 24;
            if (scrollVar < 0)
                scrollVar = 0;
            float scrollY = y + 15 + (int) scrollVar;

            // Draws the visible window of rows. Row i sits at y + 15 + 12 * (i - scrollDropDown),
            // so the first visible row always sits directly under the header.
            for (int i = this.scrollDropDown; i < this.scrollDropDown + size; i++) {
                this.client.func_110434_K().func_110577_a(FILTER);
                // Rows are 94 wide when a scrollbar column is needed and 82 wide otherwise.
                AbstractGui.func_238463_a_(matrixStack, x, y + 15 + 12 * i - this.scrollDropDown * 12, 0, 190, list.size() > maxSize ? 94 : 82, 12, 256, 256);
                // Each row's hit box leaves out the scrollbar column; a click selects that entry
                // and collapses the list by clearing isDropDown.
                if (x + 1 <= mouseX && x + 80 >= mouseX && y + 15 + 12 * i - this.scrollDropDown * 12 <= mouseY && y + 15 + 12 * i - this.scrollDropDown * 12 + 11 >= mouseY) {
                    RenderSystem.enableBlend();
                    AbstractGui.func_238463_a_(matrixStack, x + 1, y + 15 + 12 * i - this.scrollDropDown * 12, 1, 204, 80, 12, 256, 256);
                    this.isMouseCheck = true;
                    if (FilterScreen.checkMouse) {
                        this.searchName.func_146195_b(false);
                        this.playSound();
                        selected.set(list.get(i));
                        this.isDropDown = false;
                        FilterScreen.checkMouse = false;
                    }
                }
                this.drawWithShadow(matrixStack, new TranslationTextComponent(list.get(i)), x + 5, y + 17 + 12 * i - this.scrollDropDown * 12, Color.WHITE.getRGB());
            }
            this.client.func_110434_K().func_110577_a(FILTER);
            // A 2 pixel bottom edge drawn under the last visible row.
            AbstractGui.func_238463_a_(matrixStack, x, y + 15 + 12 * size, 0, 202, list.size() > maxSize ? 94 : 82, 2, 256, 256);
            if (list.size() > maxSize) {
                // Pressing anywhere in the scrollbar column starts a thumb drag, which lasts until
                // the release handler clears scrollingDropDown.
                if (x + 82 <= mouseX && x + 94 >= mouseX && y + 15 <= mouseY && y + 15 + 12 * size >= mouseY) {
                    this.isMouseCheck = true;
                    if (FilterScreen.checkMouse) {
                        this.searchName.func_146195_b(false);
                        this.playSound();
                        this.scrollingDropDown = true;
                        FilterScreen.checkMouse = false;
                    }
                }
                if (this.scrollingDropDown) {
                    // While dragging, the thumb follows the pointer offset by 8 and is clamped to
                    // the travel range, and the row index is derived back from the thumb position:
                    // with ten items and the thumb 18 pixels down, 6 / 36 * 18 = 3.
                    scrollY = mouseY - 8;
                    if (scrollY < y + 15)
                        scrollY = y + 15;
                    if (scrollY > y + 15 + scrollValue)
                        scrollY = y + 15 + scrollValue;
                    this.scrollDropDown = Math.round(((list.size() - maxSize) / scrollValue) * (scrollY - (y + 15)));
                }
                this.client.func_110434_K().func_110577_a(FILTER);
                AbstractGui.func_238463_a_(matrixStack, x + 82, (int) scrollY, 94, 190, 11, 13, 256, 256);
            }
        }

        // Runs for every drop-down each frame, so once isDropDown is false all four lists collapse
        // and the shared scroll rewinds to the top.
        if (!this.isDropDown) {
            open.set(false);
            this.scrollDropDown = 0;
            this.canScrollDropDown = false;
        }
        // Replaces a selection that the current list no longer offers, such as a form after the
        // name changes, with the first option.
        if (!list.contains(selected.get())) {
            selected.set(list.get(0));
        }
        matrixStack.func_227865_b_();
    }

    /**
     * Draws the tabs and panels and switches pages when a tab is clicked; a tab reacts to clicks
     * only when its page is not already shown.
     */
    public void drawBackground(MatrixStack matrixStack, int x, int y, int mouseX, int mouseY) {
        matrixStack.func_227860_a_();
        this.func_230446_a_(matrixStack);
        this.client.func_110434_K().func_110577_a(TABS);
        // The inactive tab is drawn before the panel and the active tab after it, so only the
        // active tab appears joined to the panel.
        this.func_238474_b_(matrixStack, x + (!general_page.get() ? 0 : 29), y - 28, 0, 0, 28, 32);

        this.client.func_110434_K().func_110577_a(FILTER);
        this.func_238474_b_(matrixStack, x, y, 0, 0, 132, 175);
        // Side panel that holds the sprite preview drawn by drawPokemon.
        this.func_238474_b_(matrixStack, x + 133, y, 132, 0, 64, 64);

        this.client.func_110434_K().func_110577_a(TABS);
        this.func_238474_b_(matrixStack, x + (general_page.get() ? 0 : 29), y - 28, general_page.get() ? 0 : 28, 32, 28, 32);

        this.client.func_110434_K().func_110577_a(SEARCH_ICON);
        // The icon on the inactive tab is drawn 2 pixels lower.
        this.func_238463_a_(matrixStack, x + 6, y - 21 + (general_page.get() ? 0 : 2), 0, 0, 16, 16, 16, 16);
        this.client.func_110434_K().func_110577_a(FILTER_ICON);
        this.func_238463_a_(matrixStack, x + 6 + 29, y - 21 + (!general_page.get() ? 0 : 2), 0, 0, 16, 16, 16, 16);
        matrixStack.func_227865_b_();

        // Each tab is 28 pixels wide and 28 high above the panel; hovering shows its tooltip even
        // for the page already shown.
        if (x <= mouseX && x + 27 >= mouseX && y - 28 <= mouseY && y >= mouseY && this.checkFilter()) {
            this.drawToolTip(matrixStack, "pokehud.tab.search", mouseX, mouseY);
            if (!general_page.get()) {
                this.isMouseCheck = true;
                if (FilterScreen.checkMouse) {
                    this.searchName.func_146195_b(false);
                    this.playSound();
                    general_page.set(true);
                    FilterScreen.checkMouse = false;
                }
            }
        }

        if ((x + 29) <= mouseX && (x + 29 + 27) >= mouseX && y - 28 <= mouseY && y >= mouseY && this.checkFilter()) {
            this.drawToolTip(matrixStack, "pokehud.tab.filter", mouseX, mouseY);
            if (general_page.get()) {
                this.isMouseCheck = true;
                if (FilterScreen.checkMouse) {
                    this.searchName.func_146195_b(false);
                    this.playSound();
                    general_page.set(false);
                    FilterScreen.checkMouse = false;
                }
            }
        }
    }

    /**
     * Draws a three-slice tooltip: a 2 pixel left cap, a middle stretched to textWidth + 4, and a
     * right cap that starts exactly where the middle ends, at mouseX + 12 + textWidth.
     */
    public void drawToolTip(MatrixStack matrixStack, String key, int mouseX, int mouseY) {
        ITextComponent text = new TranslationTextComponent(key);
        int textWidth = this.client.field_71466_p.func_238414_a_(text);
        this.client.func_110434_K().func_110577_a(new ResourceLocation("pokehud", "textures/gui/compass.png"));

        this.func_238474_b_(matrixStack, mouseX + 6, mouseY - 16, 0, 32, 2, 16);
        this.func_238474_b_(matrixStack, mouseX + 8, mouseY - 16, 0, 16, textWidth + 4, 16);
        this.func_238474_b_(matrixStack, mouseX + 12 + textWidth, mouseY - 16, 2, 32, 2, 16);
        this.drawWithShadow(matrixStack, text, mouseX + 10, mouseY - 12, Color.WHITE.getRGB());
    }

    /**
     * On click, copies every working toggle, the typed name and the four selections into
     * PokehudClient.CONFIG, then closes the screen.
     */
    public void drawSave(MatrixStack matrixStack, int x, int y, int mouseX, int mouseY) {
        TranslationTextComponent saveText = new TranslationTextComponent("pokehud.save");
        matrixStack.func_227860_a_();
        this.client.func_110434_K().func_110577_a(FILTER);
        AbstractGui.func_238463_a_(matrixStack, x, y, 0, 216, 56, 20, 256, 256);

        if (x <= mouseX && x + 56 >= mouseX && y <= mouseY && y + 20 >= mouseY && this.checkFilter()) {
            AbstractGui.func_238463_a_(matrixStack, x, y, 0, 236, 56, 20, 256, 256);
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.searchName.func_146195_b(false);
                HandlerConfig config = PokehudClient.CONFIG;
                config.show_compass.set(this.show_compass.get());
                config.show_owned.set(this.show_owned.get());
                config.show_shiny.set(this.show_shiny.get());
                config.show_boss.set(this.show_boss.get());
                config.show_legendary.set(this.show_legendary.get());
                config.show_palettes.set(this.show_palettes.get());
                config.show_npc.set(this.show_npc.get());
                config.show_pokestop.set(this.show_pokestop.get());
                config.show_pokeballs.set(this.show_pokeballs.get());
                config.show_raid.set(this.show_raid.get());
                config.name.set(this.searchName.func_146179_b());
                config.gender.set(this.gender.get());
                config.growth.set(this.growth.get());
                config.palette.set(this.palette.get());
                config.form.set(this.form.get());
                this.playSound();
                this.func_231175_as__();
            }
        }

        // Centres the label in the 56 pixel button by subtracting half the label's width from x +
        // 28.
        this.drawWithShadow(matrixStack, saveText, x + 28 - (this.client.field_71466_p.func_238414_a_(saveText) / 2), y + 6, Color.WHITE.getRGB());
        matrixStack.func_227865_b_();
    }

    /**
     * Closes without touching the config; the edited statics are overwritten from the config the
     * next time the screen is set up.
     */
    public void drawCancel(MatrixStack matrixStack, int x, int y, int mouseX, int mouseY) {
        TranslationTextComponent cancelText = new TranslationTextComponent("pokehud.cancel");
        matrixStack.func_227860_a_();
        this.client.func_110434_K().func_110577_a(FILTER);
        AbstractGui.func_238463_a_(matrixStack, x, y, 0, 216, 56, 20, 256, 256);

        if (x <= mouseX && x + 56 >= mouseX && y <= mouseY && y + 20 >= mouseY && this.checkFilter()) {
            AbstractGui.func_238463_a_(matrixStack, x, y, 0, 236, 56, 20, 256, 256);
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.searchName.func_146195_b(false);
                this.playSound();
                this.func_231175_as__();
            }
        }
        this.drawWithShadow(matrixStack, cancelText, x + 28 - (this.client.field_71466_p.func_238414_a_(cancelText) / 2), y + 6, Color.WHITE.getRGB());
        matrixStack.func_227865_b_();
    }

    /**
     * Draws the search field with its label and manages its focus through the same deferred click.
     * A click on the field while func_230999_j_ is false calls func_146195_b(true). A click
     * elsewhere while it is true calls func_146195_b(false). Other controls also pass false when
     * they act.
     */
    public void drawSearch(MatrixStack matrixStack, int mouseX, int mouseY, float delta) {
        this.client.field_71466_p.func_243248_b(matrixStack, new TranslationTextComponent("pokehud.search.name"), this.searchName.field_230690_l_, this.searchName.field_230691_m_ - 10, this.gray);
        this.searchName.func_146189_e(true);
        this.searchName.func_230430_a_(matrixStack, mouseX, mouseY, delta);

        if (this.searchName.field_230690_l_ <= mouseX && this.searchName.field_230690_l_ + this.searchName.func_230998_h_() >= mouseX && this.searchName.field_230691_m_ <= mouseY && this.searchName.field_230691_m_ + this.searchName.func_238483_d_() >= mouseY && this.checkFilter()) {
            if (!this.searchName.func_230999_j_()) {
                this.isMouseCheck = true;
                if (FilterScreen.checkMouse) {
                    this.playSound();
                    this.searchName.func_146195_b(true);
                    FilterScreen.checkMouse = false;
                }
            }
        } else if (this.searchName.func_230999_j_()) {
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.playSound();
                this.searchName.func_146195_b(false);
                FilterScreen.checkMouse = false;
            }
        }
    }

    /**
     * The box sprite is taken 8 pixels lower in the texture when check is set. The hit area covers
     * the box and its label, and a click flips check.
     */
    public void drawCheck(MatrixStack matrixStack, String key, AtomicBoolean check, int x, int y, int mouseX, int mouseY) {
        ITextComponent text = new TranslationTextComponent(key);
        matrixStack.func_227860_a_();
        RenderSystem.enableBlend();
        this.client.func_110434_K().func_110577_a(FILTER);
        AbstractGui.func_238463_a_(matrixStack, x, y, 56, 224 + (check.get() ? 8 : 0), 8, 8, 256, 256);
        if (x <= mouseX && x + 10 + this.field_230712_o_.func_238414_a_(text) >= mouseX && y <= mouseY && y + 8 >= mouseY && this.checkFilter()) {
            AbstractGui.func_238463_a_(matrixStack, x, y, 56, 216, 8, 8, 256, 256);
            this.isMouseCheck = true;
            if (FilterScreen.checkMouse) {
                this.searchName.func_146195_b(false);
                this.playSound();
                check.set(!check.get());
                FilterScreen.checkMouse = false;
            }
        }
        this.drawWithShadow(matrixStack, text, x + 10, y, Color.WHITE.getRGB());
        matrixStack.func_227865_b_();
    }

    /**
     * Plays one fixed sound event as feedback for every control that acts.
     */
    public void playSound() {
        this.client.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
    }

    /**
     * Tested by every control except an open list's rows, its scrollbar and the click-away branch,
     * so while any list is expanded the rest of the screen ignores hover and clicks.
     */
    public boolean checkFilter() {
        return !this.isDropDown;
    }

    /**
     * The wheel scrolls the expanded list only while the pointer is over its rows. A positive
     * amount moves toward the top, and the compound assignment narrows back to int, so 3 - 0.5
     * becomes 2. The next draw clamps the result.
     */
    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
        if (this.isDropDown && this.canScrollDropDown) {
            this.scrollDropDown -= amount;
            return true;
        }
        return super.func_231043_a_(mouseX, mouseY, amount);
    }

    /**
     * Only arms checkMouse; the actual action happens during the next render pass. A press during
     * a thumb drag is consumed before the superclass sees it.
     */
    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (this.isMouseCheck) {
            FilterScreen.checkMouse = true;
        }
        if (this.scrollingDropDown) {
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    /**
     * Ends any thumb drag, so the scrollbar stops following the pointer.
     */
    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (this.scrollingDropDown) {
            this.scrollingDropDown = false;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    /**
     * Typed characters go only to the search field, whether or not it has focus, and the field's
     * result is returned.
     */
    @Override
    public boolean func_231042_a_(char chr, int modifiers) {
        return this.searchName.func_231042_a_(chr, modifiers);
    }

    /**
     * Every key is offered to the search field first. Only code 256, the GLFW escape key, reaches
     * the superclass, and every other key is reported as handled.
     */
    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        this.searchName.func_231046_a_(keyCode, scanCode, modifiers);
        return keyCode == 256 ? super.func_231046_a_(keyCode, scanCode, modifiers) : true;
    }

    public boolean func_231177_au__() {
        return false;
    }

    /**
     * Clears any armed click and returns to the search page so that the next opening starts there;
     * both save and cancel reach this.
     */
    @Override
    public void func_231175_as__() {
        FilterScreen.checkMouse = false;
        FilterScreen.general_page.set(true);
        super.func_231175_as__();
    }

    /**
     * Draws a shadow copy one pixel down and right in dark grey first, then the text in the given
     * colour on top of it.
     */
    public void drawWithShadow(MatrixStack matrixStack, ITextComponent text, int x, int y, int color) {
        this.client.field_71466_p.func_243248_b(matrixStack, text, x + 1, y + 1, new Color(62, 62, 62).getRGB());
        this.client.field_71466_p.func_243248_b(matrixStack, text, x, y, color);
    }
}
