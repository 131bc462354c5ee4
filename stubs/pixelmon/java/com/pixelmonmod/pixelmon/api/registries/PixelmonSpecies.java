// Stand-in for Pixelmon's species registry (the same in Pixelmon 9.1 and 9.2), read from pixelmon/species.json.
package com.pixelmonmod.pixelmon.api.registries;

import com.google.gson.Gson;
import com.pixelmonmod.api.registry.RegistryValue;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class PixelmonSpecies {
    private static final List<Species> SPECIES = load();

    private static List<Species> load() {
        try (Reader reader = new InputStreamReader(PixelmonSpecies.class.getResourceAsStream("/pixelmon/species.json"), StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(reader, Species[].class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The species of that name in any case; not initialized when there is none. */
    public static RegistryValue<Species> fromName(String name) {
        return new RegistryValue<>(SPECIES.stream().filter(species -> species.getName().equalsIgnoreCase(name)).findFirst().orElse(null));
    }
}
