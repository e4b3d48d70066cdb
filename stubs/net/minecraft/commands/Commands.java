// Stand-in for Minecraft: keeps and logs each command; none is run.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class Commands {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final List<Map.Entry<CommandSourceStack, String>> performed = new ArrayList<>();

    /**
     * Records the command and returns 1; Minecraft parses and runs it.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        performed.add(Map.entry(source, command));
        LOGGER.debug("/{} by {}", command, source);
        return 1;
    }
}
