/*
 * Declares the mod's sound events in a Forge deferred register, where each entry's supplier builds
 * a SoundEvent whose id matches its registry name. register(eventBus) must be called once during
 * mod setup, before any RegistryObject field is read for its value.
 */
package net.cyriria.stalkerobsessed.sound;

import net.cyriria.stalkerobsessed.TutorialMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TutorialMod.MOD_ID);

    /**
     * The supplier runs when the register fires on the event bus, not when this class loads.
     */
    public static final RegistryObject<SoundEvent> STALKER_SPAWN = SOUND_EVENTS.register("stalker_spawn",
            () -> SoundEvent.m_262824_(new ResourceLocation(TutorialMod.MOD_ID, "stalker_spawn")));
    public static final RegistryObject<SoundEvent> STALKER_2_MUSIC = SOUND_EVENTS.register("stalker2_music",
            () -> SoundEvent.m_262824_(new ResourceLocation(TutorialMod.MOD_ID, "stalker2_music")));
    public static final RegistryObject<SoundEvent> STALKER_3_SOUND = SOUND_EVENTS.register("stalker3",
            () -> SoundEvent.m_262824_(new ResourceLocation(TutorialMod.MOD_ID, "stalker3")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
