// Stand-in for Pixelmon 9.1's Poke Loot chest block entity.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import net.minecraft.tileentity.TileEntity;

public class PokeChestTileEntity extends TileEntity {
}
