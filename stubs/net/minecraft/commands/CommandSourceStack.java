// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int permission, boolean silent) {
    public CommandSourceStack m_81325_(int permission) { return new CommandSourceStack(entity, permission, silent); }
    public CommandSourceStack m_81324_() { return new CommandSourceStack(entity, permission, true); }
}
