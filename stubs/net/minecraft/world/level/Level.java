// Stand-in for Minecraft: a server level has a server, a client level none; players and no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final MinecraftServer server;
    public final List<Player> players = new ArrayList<>();

    public Level(MinecraftServer server) { this.server = server; }

    public boolean m_5776_() { return server == null; }
    public MinecraftServer m_7654_() { return server; }
}
