// Stand-in for Minecraft: position, rotation, motion and removal; no physics.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    public double x, y, z, eyeHeight;
    public float yRot, xRot, maxUpStep;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public boolean invulnerable;
    public RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        this.eyeHeight = type == null ? 0 : type.height() * 0.85F;
    }

    public Level m_9236_() { return level; }
    /**
     * Does nothing here; Minecraft's base tick updates fire, air and other per-tick state.
     */
    public void m_8119_() {}
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public boolean m_6084_() { return removalReason == null; }
    public double m_20185_() { return x; }
    public double m_20188_() { return y + eyeHeight; }
    public double m_20189_() { return z; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void m_274367_(float maxUpStep) { this.maxUpStep = maxUpStep; }
    /**
     * True unless invulnerable here; Minecraft's base Entity returns false either way.
     */
    public boolean m_6469_(DamageSource source, float amount) { return !m_6673_(source); }
    public boolean m_6673_(DamageSource source) { return invulnerable; }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, 0, false); }

    // yaw 0 looks towards +Z
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
