/*
 * Builds the in-game settings screen for the values in HandlerConfig, using the Cloth Config
 * library. Each entry is filled from the current config value through get() and given a save
 * consumer that writes the edited value back through set(), so the screen keeps no state of its
 * own. The entries go into two tabs: five on/off toggles under general, and two text fields plus
 * two enum selectors under filter. The defaults given to the screen are written separately from
 * those in HandlerConfig's spec and currently match them, so a change to one needs the same change
 * in the other.
 */
package com.ralriro.pokehud.handler;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * A new screen is built on every call, so it shows the config values as they are at that moment.
 */
public class HandlerClothConfig {
    /**
     * The screen returns to parent when it closes. The config must already be loaded, because
     * every entry calls get() while the screen is being built.
     */
    public static Screen getConfigScreen(Screen parent) {
        // The title is a translation key that is looked up in the language files. Because
        // transparency is switched off near the end, the dirt texture set below is drawn behind
        // the entries.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(new TranslationTextComponent("pokehud.config.title"));

        // Backgrounds
        builder.setDefaultBackgroundTexture(new ResourceLocation("minecraft:textures/block/dirt.png"));

        // Categories
        ConfigCategory general = builder.getOrCreateCategory(new TranslationTextComponent("pokehud.config.general.category"));
        // Categories appear as tabs in the order they are created, so general comes first. The
        // enum selectors below get their enum class from getDeclaringClass() of the current value,
        // so every constant of genderEnum or growthEnum is offered, with None as the default for
        // both.
        ConfigCategory filter = builder.getOrCreateCategory(new TranslationTextComponent("pokehud.config.filter.category"));

        // EntryBuilder from Cloth
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // setShowOwned
        general.addEntry(entryBuilder
                .startBooleanToggle(new TranslationTextComponent("pokehud.config.showOwned"), HandlerConfig.showOwned.get())
                .setDefaultValue(false)
                .setSaveConsumer((newValue) -> HandlerConfig.showOwned.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.showOwned.tooltip")})
                .build());

        // setShowShiny
        general.addEntry(entryBuilder
                .startBooleanToggle(new TranslationTextComponent("pokehud.config.showShiny"), HandlerConfig.showShiny.get())
                .setDefaultValue(true)
                .setSaveConsumer((newValue) -> HandlerConfig.showShiny.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.showShiny.tooltip")})
                .build());

        // setShowLegendary
        general.addEntry(entryBuilder
                .startBooleanToggle(new TranslationTextComponent("pokehud.config.showLegendary"), HandlerConfig.showLegendary.get())
                .setDefaultValue(true)
                .setSaveConsumer((newValue) -> HandlerConfig.showLegendary.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.showLegendary.tooltip")})
                .build());

        // setShowBoss
        general.addEntry(entryBuilder
                .startBooleanToggle(new TranslationTextComponent("pokehud.config.showBoss"), HandlerConfig.showBoss.get())
                .setDefaultValue(true)
                .setSaveConsumer((newValue) -> HandlerConfig.showBoss.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.showBoss.tooltip")})
                .build());

        // setShowPalettes
        general.addEntry(entryBuilder
                .startBooleanToggle(new TranslationTextComponent("pokehud.config.showPalettes"), HandlerConfig.showPalettes.get())
                .setDefaultValue(false)
                .setSaveConsumer((newValue) -> HandlerConfig.showPalettes.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.showPalettes.tooltip")})
                .build());

        // setPokemonName
        filter.addEntry(entryBuilder
                .startStrField(new TranslationTextComponent("pokehud.config.pokemonName"), HandlerConfig.pokemonName.get())
                .setDefaultValue("")
                .setSaveConsumer((newValue) -> HandlerConfig.pokemonName.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.pokemonName.tooltip")})
                .build());

        // setPokemonForm
        filter.addEntry(entryBuilder
                .startStrField(new TranslationTextComponent("pokehud.config.pokemonForm"), HandlerConfig.pokemonForm.get())
                .setDefaultValue("")
                .setSaveConsumer((newValue) -> HandlerConfig.pokemonForm.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.pokemonForm.tooltip")})
                .build());

        // setPokemonGender
        filter.addEntry(entryBuilder
                .startEnumSelector(new TranslationTextComponent("pokehud.config.pokemonGender"),
                        HandlerConfig.pokemonGender.get().getDeclaringClass(), HandlerConfig.pokemonGender.get())
                .setDefaultValue(HandlerConfig.genderEnum.None)
                .setSaveConsumer((newValue) -> HandlerConfig.pokemonGender.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.pokemonGender.tooltip")})
                .build());

        // setPokemonGrowth
        filter.addEntry(entryBuilder
                .startEnumSelector(new TranslationTextComponent("pokehud.config.pokemonGrowth"),
                        HandlerConfig.pokemonGrowth.get().getDeclaringClass(), HandlerConfig.pokemonGrowth.get())
                .setDefaultValue(HandlerConfig.growthEnum.None)
                .setSaveConsumer((newValue) -> HandlerConfig.pokemonGrowth.set(newValue))
                .setTooltip(new ITextComponent[]{new TranslationTextComponent("pokehud.config.pokemonGrowth.tooltip")})
                .build());

        // Flags
        builder.setTransparentBackground(false);

        // Save consumers run only when the user saves the screen. A text field left blank is
        // stored as the empty string, which is also its default.
        return builder.build();
    }
}
