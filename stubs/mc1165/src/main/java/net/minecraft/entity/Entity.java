// Stand-in for Minecraft 1.16.5's Entity: where it stands and where it looks (yaw: 0 south, 90 west).
package net.minecraft.entity;

public class Entity {
    public float field_70177_z;
    private double x;
    private double z;

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226281_cx_() {
        return z;
    }
}
