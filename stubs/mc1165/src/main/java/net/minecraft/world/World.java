// Stand-in for Minecraft 1.16.5's World: its loaded block entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class World {
    public final List<TileEntity> field_147482_g = new ArrayList<>();
}
