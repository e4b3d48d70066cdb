// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    /**
     * Made eagerly here; Minecraft sets its instance when the client is built.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }
    public SoundManager m_91106_() { return soundManager; }
}
