// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    public double speed;
    public boolean canFloat;

    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
    public void m_26573_() { target = null; }

    /**
     * Always true and only records; Minecraft can fail.
     */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }
}
