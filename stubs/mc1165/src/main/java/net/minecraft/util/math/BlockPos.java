// Stand-in for Minecraft 1.16.5's BlockPos.
package net.minecraft.util.math;

public class BlockPos {
    private final int x;
    private final int z;

    /**
     * Drops y, unlike Minecraft's BlockPos.
     */
    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177952_p() {
        return z;
    }
}
