/*
 * Mod entry point. The constructor takes the mod event bus, passes it to ModEntities and
 * ModSounds, adds recordAttributes as a listener on that bus, and registers this instance on
 * MinecraftForge.EVENT_BUS so the non-static onPlayerDeath receives LivingDeathEvent. Attributes
 * in recordAttributes and renderers in the client-only nested class both call get() on
 * ModEntities' RegistryObjects, so they rely on the registration wired up in the constructor.
 */
package net.cyriria.stalkerobsessed;

import com.mojang.logging.LogUtils;

import net.cyriria.stalkerobsessed.entity.ModEntities;
import net.cyriria.stalkerobsessed.entity.Stalker1;
import net.cyriria.stalkerobsessed.entity.Stalker2;
import net.cyriria.stalkerobsessed.entity.Stalker2Renderer;
import net.cyriria.stalkerobsessed.entity.Stalker3;
import net.cyriria.stalkerobsessed.entity.Stalker3Renderer;
import net.cyriria.stalkerobsessed.entity.StalkerRenderer;
import net.cyriria.stalkerobsessed.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TutorialMod.MOD_ID)
public class TutorialMod {

    public static final String MOD_ID = "stalkerobsessed";

    public static final Logger LOGGER = LogUtils.getLogger();

    public TutorialMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        // EntityAttributeCreationEvent is posted on the mod bus, which is why this listener goes
        // here and not on EVENT_BUS.
        modEventBus.addListener(this::recordAttributes);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void recordAttributes(EntityAttributeCreationEvent event) {
        // Each builder from createAttributes is finished with m_22265_ before being stored.
        // STALKER pairs with Stalker1, so a new entity type needs both a line here and a renderer
        // below.
        event.put(ModEntities.STALKER.get(), Stalker1.createAttributes().m_22265_());
        event.put(ModEntities.STALKER_2.get(), Stalker2.createAttributes().m_22265_());
        event.put(ModEntities.STALKER_3.get(), Stalker3.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            // Acts only when the dead player's level reports m_5776_() true. It makes the same
            // m_120386_ call as Stalker2.detenerMusicaCliente, and ifPresent skips it when no
            // sound is present.
            if (event.getEntity().m_9236_().m_5776_()) {

                // DETIENE LA MÚSICA DEL STALKER 2
                ModSounds.STALKER_2_MUSIC.ifPresent(sound ->
                        Minecraft.m_91087_().m_91106_().m_120386_(sound.m_11660_(), SoundSource.MASTER)
                );
            }
        }
    }

    @Mod.EventBusSubscriber(modid = TutorialMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event){
            event.registerEntityRenderer(ModEntities.STALKER.get(), StalkerRenderer::new);
            event.registerEntityRenderer(ModEntities.STALKER_2.get(), Stalker2Renderer::new);
            event.registerEntityRenderer(ModEntities.STALKER_3.get(), Stalker3Renderer::new);
        }
    }
}
