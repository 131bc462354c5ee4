// Stand-in for Minecraft 1.16.5's block entity.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;

public class TileEntity {
    private BlockPos pos;

    public void func_174878_a(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos func_174877_v() {
        return pos;
    }
}
