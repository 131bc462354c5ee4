/*
 * Holds the live config value handles for the HUD and builds the option lists for the filter
 * drop-downs: growth, gender, form and palette, each led by the HandlerConfig "any" value.
 * isTracked decides which Pokemon the compass follows, combining the saved search with the shiny,
 * legendary, boss and palette boxes. compassOffset turns a position difference and the player's
 * yaw into a signed angle. Every handle field stays null until setConfig runs, so isTracked must
 * not be called before the config load event.
 */
package com.ralriro.pokehud.client.util;

import com.ralriro.pokehud.PokehudClient;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.google.common.collect.Lists;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.config.ModConfig;

public class PokeUtil {
    /**
     * Each handle is read through get() at the moment of use, not copied, so a change to the
     * config takes effect without calling setConfig again.
     */
    public static BooleanValue show_compass;
    public static BooleanValue show_owned;
    public static BooleanValue show_shiny;
    public static BooleanValue show_legendary;
    public static BooleanValue show_boss;
    public static BooleanValue show_palettes;
    public static BooleanValue show_npc;
    public static BooleanValue show_pokestop;
    public static BooleanValue show_pokeballs;
    public static BooleanValue show_raid;
    public static ConfigValue<String> name;
    public static ConfigValue<String> gender;
    public static ConfigValue<String> growth;
    public static ConfigValue<String> palette;
    public static ConfigValue<String> form;

    /**
     * Only reassigns references taken from PokehudClient.CONFIG, so calling it again on a later
     * config event is harmless.
     */
    public static void setConfig(ModConfig modConfig) {
        show_compass = PokehudClient.CONFIG.show_compass;
        show_owned = PokehudClient.CONFIG.show_owned;
        show_shiny = PokehudClient.CONFIG.show_shiny;
        show_legendary = PokehudClient.CONFIG.show_legendary;
        show_boss = PokehudClient.CONFIG.show_boss;
        show_palettes = PokehudClient.CONFIG.show_palettes;
        show_npc = PokehudClient.CONFIG.show_npc;
        show_pokestop = PokehudClient.CONFIG.show_pokestop;
        show_pokeballs = PokehudClient.CONFIG.show_pokeballs;
        show_raid = PokehudClient.CONFIG.show_raid;
        name = PokehudClient.CONFIG.name;
        gender = PokehudClient.CONFIG.gender;
        growth = PokehudClient.CONFIG.growth;
        palette = PokehudClient.CONFIG.palette;
        form = PokehudClient.CONFIG.form;
    }

    public static List<String> growthList() {
        // The "any" entry comes first, followed by each growth's translation key in
        // EnumGrowth.orderedList order.
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_growth));
        for(EnumGrowth growth : EnumGrowth.orderedList) {
            list.add(growth.getTranslationKey());
        }
        return list;
    }

    public static List<String> genderList() {
        // Each real entry ends in a lowercase gender name, the same form matchesSearch builds from
        // the Pokemon's gender, so a choice in this list can match.
        return Arrays.asList(HandlerConfig.dv_gender, "pixelmon.gender.form.male", "pixelmon.gender.form.female", "pixelmon.gender.form.none");
    }

    public static List<String> formList(String pokemonName) {
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_form));
        // An unknown or empty name gives an uninitialized value, and the list then holds only the
        // "any" entry.
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(pokemonName);
        if (pokemon.isInitialized()) {
            for (Stats form : pokemon.getValueUnsafe().getForms(true)) {
                list.add(form.getTranslationKey());
            }
        }
        return list;
    }

    public static List<String> paletteList(String pokemonName, String formKey, String genderKey) {
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_palette));
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(pokemonName);
        if (pokemon.isInitialized()) {
            String formName;
            String genderName;
            // Both the "any" form and the no-form key fall back to the species' default form. Any
            // other key is cut at dots and its fourth segment is taken, so "a.b.c.d" gives "d",
            // while a key with fewer than four segments throws.
            if (formKey.equals(HandlerConfig.dv_form) || formKey.equals("pixelmon.generic.form.noform")) {
                formName = pokemon.getValueUnsafe().getDefaultForm().getName();
            } else {
                formName = formKey.split("\\.")[3];
            }
            if (genderKey.equals(HandlerConfig.dv_gender)) {
                // With gender left at "any", the form's first gender picks which palettes are
                // listed.
                genderName = pokemon.getValueUnsafe().getForm(formName).getFirstGender().name();
            } else {
                // "pixelmon.gender.form.female" splits into four parts, and index 3 gives
                // "female".
                genderName = genderKey.split("\\.")[3];
            }
            // The form name and the gender together select one set of gender properties, and its
            // palettes are copied into a list before their keys are added.
            List<PaletteProperties> palettes = Lists.newArrayList(pokemon.getValueUnsafe().getForm(formName).getGenderProperties(Gender.getGender(genderName)).getPalettes());
            for(PaletteProperties paletteProperties : palettes) {
                list.add(paletteProperties.getTranslationKey());
            }
        }
        return list;
    }

    /** Whether the compass points at this Pokemon: one with an owner only while show_owned is on; then one that matches
     *  the saved search, or one that is shiny, legendary, a boss or wears a palette other than none and shiny, while
     *  that box is ticked. */
    public static boolean isTracked(PixelmonEntity entity) {
        Pokemon pokemon = entity.getPokemon();
        String paletteName = pokemon.getPalette().getName();
        // Checked before any other test, so an owned Pokemon is dropped even when it is shiny or
        // matches the search.
        if (pokemon.getOwnerPlayerUUID() != null && !show_owned.get()) {
            return false;
        }
        return matchesSearch(pokemon)
                || (show_shiny.get() && pokemon.isShiny())
                || (show_legendary.get() && pokemon.isLegendary())
                || (show_boss.get() && entity.isBossPokemon())
                || (show_palettes.get() && !paletteName.equals("none") && !paletteName.equals("shiny"));
    }

    // Gender, growth, form and palette are compared by the translation keys that the search drop-downs list.
    private static boolean matchesSearch(Pokemon pokemon) {
        // An empty or unknown saved name never resolves, so the search matches nothing, though the
        // tick boxes can still track a Pokemon.
        RegistryValue<Species> species = PixelmonSpecies.fromName(name.get());
        return species.isInitialized() && species.getValueUnsafe() == pokemon.getSpecies()
                && isAnyOr(gender.get(), HandlerConfig.dv_gender, "pixelmon.gender.form." + pokemon.getGender().name().toLowerCase())
                && isAnyOr(growth.get(), HandlerConfig.dv_growth, pokemon.getGrowth().getTranslationKey())
                && isAnyOr(form.get(), HandlerConfig.dv_form, pokemon.getForm().getTranslationKey())
                && isAnyOr(palette.get(), HandlerConfig.dv_palette, pokemon.getPalette().getTranslationKey());
    }

    private static boolean isAnyOr(String selected, String any, String key) {
        // For example, with selected equal to the "any" value every key passes, while selected "x"
        // passes only key "x".
        return selected.equals(any) || selected.equals(key);
    }

    /** Degrees from where yaw looks to the point dx, dz away, from -180 to 180 (Minecraft's yaw: 0 south, 90 west). */
    public static int compassOffset(double dx, double dz, float yaw) {
        // Bearing uses the same convention as yaw: dz=1 (south) gives atan2(0,1)=0, and dx=-1
        // (west) gives atan2(1,0)=90.
        double bearing = Math.toDegrees(Math.atan2(-dx, dz));
        // Java's % keeps the sign of the left operand, so adding 540 first keeps the second %
        // positive. For example, bearing 10 and yaw 350 give -340 % 360 = -340, then +540 = 200,
        // 200 % 360 = 200, and -180 gives 20.
        return (int) Math.round(((bearing - yaw) % 360 + 540) % 360 - 180);
    }
}
