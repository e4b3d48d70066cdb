// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class LookAtPlayerGoal extends Goal {
    private final PathfinderMob mob;
    private final float lookDistance;

    public LookAtPlayerGoal(PathfinderMob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookDistance = lookDistance;
    }

    /**
     * Ignores lookAtType and never turns the mob's head, unlike Minecraft.
     */
    public boolean m_8036_() {
        return mob.m_9236_().players.stream().anyMatch(player -> player.m_6084_() && mob.m_20280_(player) <= lookDistance * lookDistance);
    }
}
