// Stand-in for Pixelmon 9.2's entity of an NPC.
package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.world.entity.Entity;

public class NPCEntity extends Entity {
}
