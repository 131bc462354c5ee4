// Stand-in for Pixelmon's Species (the same in Pixelmon 9.1 and 9.2): its forms, the first being the default.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import java.util.List;

public class Species {
    private String name;
    private boolean legendary;
    private List<Stats> forms;

    public String getName() {
        return name;
    }

    public boolean isLegendary() {
        return legendary;
    }

    public List<Stats> getForms(boolean includeDefault) {
        return includeDefault ? forms : forms.subList(1, forms.size());
    }

    public Stats getDefaultForm() {
        return forms.get(0);
    }

    /** The form of that name, or the default form when the species has none of that name. */
    public Stats getForm(String name) {
        return forms.stream().filter(form -> form.getName().equalsIgnoreCase(name)).findFirst().orElse(getDefaultForm());
    }
}
