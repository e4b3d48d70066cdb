// Stand-in for Minecraft.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public Vec3 m_82541_() {
        double length = Math.sqrt(m_82526_(this));
        return length < 1.0E-4D ? f_82478_ : new Vec3(x / length, y / length, z / length);
    }

    public double m_82526_(Vec3 other) { return x * other.x + y * other.y + z * other.z; }
}
