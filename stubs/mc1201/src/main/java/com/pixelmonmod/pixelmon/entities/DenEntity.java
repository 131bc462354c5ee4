// Stand-in for Pixelmon 9.2's entity of a raid den.
package com.pixelmonmod.pixelmon.entities;

import net.minecraft.world.entity.Entity;

public class DenEntity extends Entity {
}
