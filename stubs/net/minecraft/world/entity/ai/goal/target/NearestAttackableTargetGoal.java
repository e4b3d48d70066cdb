// Stand-in for Minecraft: targets the nearest living player in range; it never clears a target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private Player nearest;

    /**
     * Ignores targetType and mustSee: players only.
     */
    public NearestAttackableTargetGoal(PathfinderMob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; }

    protected double m_7623_() { return 16.0D; }
    /**
     * Sets the target every tick, not once in start as Minecraft does.
     */
    public void m_8037_() { mob.setTarget(nearest); }

    public boolean m_8036_() {
        double range = m_7623_();
        nearest = mob.m_9236_().players.stream().filter(player -> player.m_6084_() && mob.m_20280_(player) <= range * range)
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return nearest != null;
    }
}
