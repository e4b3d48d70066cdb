// Stand-in for Minecraft: keeps the sounds playing; nothing is heard.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import com.mojang.logging.LogUtils;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

import org.slf4j.Logger;

public class SoundManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final List<SimpleSoundInstance> playing = new ArrayList<>();

    /**
     * Only adds the sound to the list here; Minecraft hands it to its sound engine to play.
     */
    public void m_120367_(SimpleSoundInstance sound) {
        playing.add(sound);
        LOGGER.debug("play {}", sound);
    }

    public void m_120386_(ResourceLocation location, SoundSource category) {
        playing.removeIf(sound -> (location == null || location.equals(sound.location())) && (category == null || category == sound.source()));
        LOGGER.debug("stop {} {}", location, category);
    }
}
