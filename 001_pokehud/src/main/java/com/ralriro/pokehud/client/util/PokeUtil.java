package com.ralriro.pokehud.client.util;

import com.ralriro.pokehud.PokehudClient;
import com.ralriro.pokehud.handler.HandlerConfig;
import com.google.common.collect.Lists;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.config.ModConfig;

public class PokeUtil {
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
        List<EnumGrowth> growths = EnumGrowth.orderedList;
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_growth));
        for(EnumGrowth growth : growths) {
            list.add(growth.getTranslationKey());
        }
        return list;
    }

    public static List<String> genderList() {
        return Arrays.asList(HandlerConfig.dv_gender, "pixelmon.gender.form.male", "pixelmon.gender.form.female", "pixelmon.gender.form.none");
    }

    public static List<String> formList(String pokemonName) {
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_form));
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(pokemonName);
        if (pokemon.isInitialized()) {
            List<Stats> forms = pokemon.getValueUnsafe().getForms(true);
            for (Stats form : forms) {
                list.add(form.getTranslationKey());
            }
        }
        return list;
    }

    public static List<String> paletteList(String pokemonName, String getForm, String getGender) {
        List<String> list = new ArrayList<>(Collections.singletonList(HandlerConfig.dv_palette));
        RegistryValue<Species> pokemon = PixelmonSpecies.fromName(pokemonName);
        if (pokemon.isInitialized()) {
            String fs;
            String gs;
            if (getForm.equals(HandlerConfig.dv_form) || getForm.equals("pixelmon.generic.form.noform")) {
                fs = pokemon.getValueUnsafe().getDefaultForm().getName();
            } else {
                fs = getForm.split("\\.")[3];
            }
            if (getGender.equals(HandlerConfig.dv_gender)) {
                gs = pokemon.getValueUnsafe().getForm(fs).getFirstGender().name();
            } else {
                gs = getGender.split("\\.")[3];
            }
            List<PaletteProperties> palettes = Lists.newArrayList(pokemon.getValueUnsafe().getForm(fs).getGenderProperties(Gender.getGender(gs)).getPalettes());
            for(PaletteProperties paletteProperties : palettes) {
                list.add(paletteProperties.getTranslationKey());
            }
        }
        return list;
    }
}
