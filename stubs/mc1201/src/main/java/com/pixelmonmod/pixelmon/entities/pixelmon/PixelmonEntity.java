// Stand-in for Pixelmon 9.2's Pokemon entity.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.world.entity.Entity;

public class PixelmonEntity extends Entity {
    private final Pokemon pokemon;
    private final boolean boss;

    public PixelmonEntity(Pokemon pokemon, boolean boss) {
        this.pokemon = pokemon;
        this.boss = boss;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean isBossPokemon() {
        return boss;
    }
}
