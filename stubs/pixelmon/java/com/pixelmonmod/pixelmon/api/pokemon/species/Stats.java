// Stand-in for Pixelmon's Stats (the same in Pixelmon 9.1 and 9.2): one form of a species and its genders.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.species.gender.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;

import java.util.List;

public class Stats {
    private String name = "";
    private List<GenderProperties> genders;

    /** Empty for the default form. */
    public String getName() {
        return name;
    }

    public String getTranslationKey() {
        return "pixelmon.generic.form." + (name.isEmpty() ? "noform" : name);
    }

    public Gender getFirstGender() {
        return genders.get(0).getGender();
    }

    /** The properties of that gender, or of the first gender when the form has none of that gender. */
    public GenderProperties getGenderProperties(Gender gender) {
        return genders.stream().filter(properties -> properties.getGender() == gender).findFirst().orElse(genders.get(0));
    }
}
