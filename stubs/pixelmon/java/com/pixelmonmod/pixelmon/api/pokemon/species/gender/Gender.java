// Stand-in for Pixelmon's Gender (the same in Pixelmon 9.1 and 9.2).
package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

public enum Gender {
    MALE,
    FEMALE,
    NONE;

    /** The gender of that name in any case, or null. */
    public static Gender getGender(String name) {
        for (Gender gender : values()) {
            if (gender.name().equalsIgnoreCase(name)) {
                return gender;
            }
        }
        return null;
    }
}
