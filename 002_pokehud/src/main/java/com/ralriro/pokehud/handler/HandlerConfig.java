/*
 * Defines the general section of a Forge configuration, with ten boolean display toggles and five
 * string search filters. Each entry is registered on a builder that the caller supplies, and its
 * default is read from the matching public static dv_ field. Those static defaults are read only
 * when the constructor runs. Changing them later does not alter a spec that has already been
 * built.
 */
package com.ralriro.pokehud.handler;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HandlerConfig {
    // Default values
    public static boolean dv_show_compass = true;
    public static boolean dv_show_owned = true;
    public static boolean dv_show_shiny = true;
    public static boolean dv_show_legendary = true;
    public static boolean dv_show_boss = true;
    public static boolean dv_show_palettes = true;
    public static boolean dv_show_npc = true;
    public static boolean dv_show_pokestop = true;
    public static boolean dv_show_pokeballs = true;
    public static boolean dv_show_raid = true;
    public static String dv_name = "";
    /**
     * The gender, growth, palette and form filters all default to this same string, while the name
     * filter defaults to empty.
     */
    public static String dv_gender = "pokehud.search.list.any";
    public static String dv_growth = "pokehud.search.list.any";
    public static String dv_palette = "pokehud.search.list.any";
    public static String dv_form = "pokehud.search.list.any";

    // Display toggles
    public final ForgeConfigSpec.BooleanValue show_compass;
    public final ForgeConfigSpec.BooleanValue show_owned;
    public final ForgeConfigSpec.BooleanValue show_shiny;
    public final ForgeConfigSpec.BooleanValue show_legendary;
    public final ForgeConfigSpec.BooleanValue show_boss;
    public final ForgeConfigSpec.BooleanValue show_palettes;
    public final ForgeConfigSpec.BooleanValue show_npc;
    public final ForgeConfigSpec.BooleanValue show_pokestop;
    public final ForgeConfigSpec.BooleanValue show_pokeballs;
    public final ForgeConfigSpec.BooleanValue show_raid;

    // Pokemon search filters
    public final ForgeConfigSpec.ConfigValue<String> name;
    public final ForgeConfigSpec.ConfigValue<String> gender;
    public final ForgeConfigSpec.ConfigValue<String> growth;
    public final ForgeConfigSpec.ConfigValue<String> palette;
    public final ForgeConfigSpec.ConfigValue<String> form;

    /**
     * Every define call sits between the push and the pop, so all fifteen entries are nested under
     * general. Each default is passed by value from its static field at this moment.
     */
    public HandlerConfig(ForgeConfigSpec.Builder builder) {
        // General
        builder.push("general");

        // Display toggles and search filters
        this.show_compass = builder.define("show_compass", dv_show_compass);
        this.show_owned = builder.define("show_owned", dv_show_owned);
        this.show_shiny = builder.define("show_shiny", dv_show_shiny);
        this.show_legendary = builder.define("show_legendary", dv_show_legendary);
        this.show_boss = builder.define("show_boss", dv_show_boss);
        this.show_palettes = builder.define("show_palettes", dv_show_palettes);
        this.show_npc = builder.define("show_npc", dv_show_npc);
        this.show_pokestop = builder.define("show_pokestop", dv_show_pokestop);
        this.show_pokeballs = builder.define("show_pokeballs", dv_show_pokeballs);
        this.show_raid = builder.define("show_raid", dv_show_raid);
        // The string filters are stored under keys prefixed with pokemon_, so their config keys
        // differ from the field names.
        this.name = builder.define("pokemon_name", dv_name);
        this.gender = builder.define("pokemon_gender", dv_gender);
        this.growth = builder.define("pokemon_growth", dv_growth);
        this.palette = builder.define("pokemon_palette", dv_palette);
        this.form = builder.define("pokemon_form", dv_form);
        // Popping returns the builder to the top level, so anything the caller defines afterwards
        // is not placed inside general.
        builder.pop();
    }
}
