// Stand-in for Minecraft: a server, with only its commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public record MinecraftServer(Commands m_129892_) {
    public MinecraftServer() { this(new Commands()); }
}
