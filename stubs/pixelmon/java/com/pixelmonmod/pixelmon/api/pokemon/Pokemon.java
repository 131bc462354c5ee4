// Stand-in for Pixelmon's Pokemon (the same in Pixelmon 9.1 and 9.2): what one Pokemon is, and its owner.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.UUID;

public class Pokemon {
    private final Species species;
    private final Stats form;
    private final Gender gender;
    private final EnumGrowth growth;
    private final PaletteProperties palette;
    private final UUID owner;

    /** One of the named species, form ("" for the default) and palette, owned by owner or wild (null). */
    public Pokemon(String species, String form, Gender gender, EnumGrowth growth, String palette, UUID owner) {
        this.species = PixelmonSpecies.fromName(species).getValueUnsafe();
        this.form = this.species.getForm(form);
        this.gender = gender;
        this.growth = growth;
        this.palette = this.form.getGenderProperties(gender).getPalette(palette);
        this.owner = owner;
    }

    public Species getSpecies() {
        return species;
    }

    public Stats getForm() {
        return form;
    }

    public Gender getGender() {
        return gender;
    }

    public EnumGrowth getGrowth() {
        return growth;
    }

    public PaletteProperties getPalette() {
        return palette;
    }

    public boolean isShiny() {
        return palette.getName().equals("shiny");
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public UUID getOwnerPlayerUUID() {
        return owner;
    }
}
