// Stand-in for Pixelmon's GenderProperties (the same in Pixelmon 9.1 and 9.2): the palettes of one gender of a form,
// the first being the default.
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;

import java.util.List;

public class GenderProperties {
    private Gender gender;
    private List<PaletteProperties> palettes;

    public Gender getGender() {
        return gender;
    }

    public List<PaletteProperties> getPalettes() {
        return palettes;
    }

    public PaletteProperties getDefaultPalette() {
        return palettes.get(0);
    }

    /** The palette of that name, or null. */
    public PaletteProperties getPalette(String name) {
        return palettes.stream().filter(palette -> palette.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
