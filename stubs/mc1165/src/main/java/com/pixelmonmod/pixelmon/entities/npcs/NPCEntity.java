// Stand-in for Pixelmon 9.1's entity of an NPC.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.entity.Entity;

public class NPCEntity extends Entity {
}
