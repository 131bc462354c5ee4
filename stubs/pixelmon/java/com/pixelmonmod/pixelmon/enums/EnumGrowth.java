// Stand-in for Pixelmon's EnumGrowth (the same in Pixelmon 9.1 and 9.2).
package com.pixelmonmod.pixelmon.enums;

import java.util.List;

public enum EnumGrowth {
    Microscopic,
    Pygmy,
    Runt,
    Small,
    Ordinary,
    Huge,
    Giant,
    Enormous,
    Ginormous;

    public static final List<EnumGrowth> orderedList = List.of(values());

    public String getTranslationKey() {
        return "pixelmon.growth." + name().toLowerCase();
    }
}
