// Stand-in for Pixelmon 9.1's entity of a raid den.
package com.pixelmonmod.pixelmon.entities;

import net.minecraft.entity.Entity;

public class DenEntity extends Entity {
}
