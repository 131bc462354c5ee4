// Stand-in for Minecraft 1.20.1's Entity: where it stands and where it looks (yaw: 0 south, 90 west).
package net.minecraft.world.entity;

public class Entity {
    private float yRot;
    private double x;
    private double z;

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }
}
