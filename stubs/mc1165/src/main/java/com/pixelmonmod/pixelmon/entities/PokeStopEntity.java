// Stand-in for Pixelmon 9.1's entity of a PokeStop.
package com.pixelmonmod.pixelmon.entities;

import net.minecraft.entity.Entity;

public class PokeStopEntity extends Entity {
}
