/*
 * Defines the mod's settings as a Forge config spec: five boolean switches under general and four
 * filter values under filter, each with a default. The static block assigns every value field and
 * then builds CONFIG, so all of them are set once the class loads.
 */
package com.ralriro.pokehud.handler;

import net.minecraftforge.common.ForgeConfigSpec;

public class HandlerConfig {
    // Built config spec
    public static ForgeConfigSpec CONFIG;

    // General
    public static ForgeConfigSpec.ConfigValue<Boolean> showOwned;
    public static ForgeConfigSpec.ConfigValue<Boolean> showShiny;
    public static ForgeConfigSpec.ConfigValue<Boolean> showLegendary;
    public static ForgeConfigSpec.ConfigValue<Boolean> showBoss;
    public static ForgeConfigSpec.ConfigValue<Boolean> showPalettes;

    // Filter
    public static ForgeConfigSpec.ConfigValue<String> pokemonName;
    public static ForgeConfigSpec.ConfigValue<String> pokemonForm;
    public static ForgeConfigSpec.ConfigValue<genderEnum> pokemonGender;
    public static ForgeConfigSpec.ConfigValue<growthEnum> pokemonGrowth;

    public enum genderEnum {
        None,
        Male,
        Female,
        Genderless
    }

    public enum growthEnum {
        None,
        Microscopic,
        Pygmy,
        Runt,
        Small,
        Ordinary,
        Huge,
        Giant,
        Enormous,
        Ginormous
    }

    // Keys and Categories
    static {
        // push opens a section and pop closes it, so keys end up as paths such as
        // general.showOwned and filter.pokemonName. An unmatched push would nest every later key
        // under the wrong section.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // General Category
        builder.push("general");
        showOwned = builder.define("showOwned", false);
        showShiny = builder.define("showShiny", true);
        showLegendary = builder.define("showLegendary", true);
        showBoss = builder.define("showBoss", true);
        showPalettes = builder.define("showPalettes", false);
        builder.pop();

        // Filter Category
        builder.push("filter");
        pokemonName = builder.define("pokemonName", "");
        pokemonForm = builder.define("pokemonForm", "");
        // defineEnum matches stored text against constant names, so renaming a constant would stop
        // it matching values already in the config file.
        pokemonGender = builder.defineEnum("pokemonGender", genderEnum.None);
        pokemonGrowth = builder.defineEnum("pokemonGrowth", growthEnum.None);
        builder.pop();

        // Build
        CONFIG = builder.build();
    }
}
