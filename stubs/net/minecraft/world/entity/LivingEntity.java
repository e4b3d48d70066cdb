// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Duplicates appended; Minecraft merges them.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public boolean m_142582_(Entity other) { return true; } // no blocks: the line of sight is always clear
}
