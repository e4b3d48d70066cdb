/*
 * JUnit checks of the mod. One FMLJavaModLoadingContext, built before all tests, supplies the
 * attributes and renderers that the first two tests compare with the registries. The other tests
 * spawn stalkers, tick them, and inspect players, navigation, server commands, playing sounds and
 * sound resources. invocar creates a registered stalker along +Z from a player at the origin and
 * ticks it through avanzar.
 */
package net.cyriria.stalkerobsessed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.cyriria.stalkerobsessed.entity.Stalker1;
import net.cyriria.stalkerobsessed.entity.Stalker2;
import net.cyriria.stalkerobsessed.entity.Stalker3;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StalkerObsessedTest {
    private static FMLJavaModLoadingContext mod;
    /**
     * The live list of the one sound manager; tests see each other's sounds unless they clear it.
     */
    private static final List<SimpleSoundInstance> sonando = Minecraft.m_91087_().m_91106_().playing;

    @BeforeAll
    static void cargarMod() throws Exception {
        mod = new FMLJavaModLoadingContext(TutorialMod.class);
    }

    private static ResourceLocation id(String nombre) {
        return new ResourceLocation(TutorialMod.MOD_ID, nombre);
    }

    // El jugador está en el origen y, con yaw 0, mira hacia el stalker
    private static PathfinderMob invocar(String nombre, Level mundo, double distancia, int ticks) {
        // The cast assumes the registered type creates a PathfinderMob; on a server level its
        // goals run when ticked.
        PathfinderMob stalker = (PathfinderMob) ForgeRegistries.ENTITY_TYPES.get(id(nombre)).create(mundo);
        stalker.z = distancia;
        avanzar(stalker, ticks);
        return stalker;
    }

    private static void avanzar(Entity entidad, int ticks) {
        // Stops early once the entity is removed, so asking for more ticks than it lives is
        // harmless.
        for (int i = 0; i < ticks && entidad.m_6084_(); i++) entidad.m_8119_();
    }

    private static List<ResourceLocation> sonidos() {
        return sonando.stream().map(SimpleSoundInstance::location).toList();
    }

    @Test
    void laCargaRegistraTiposAtributosYRenderers() {
        // Each createAttributes builder is built afresh and must equal, value for value, what the
        // context stored for that type.
        Map.of("stalker1", Stalker1.createAttributes(), "stalker2", Stalker2.createAttributes(), "stalker3", Stalker3.createAttributes())
                .forEach((nombre, atributos) -> {
                    var tipo = ForgeRegistries.ENTITY_TYPES.get(id(nombre));
                    assertEquals(atributos.m_22265_(), mod.attributes.get(tipo));
                    assertNotNull(mod.renderers.get(tipo));
                });
    }

    @Test
    void cadaRendererDibujaUnQuadDeSuAlturaDeFrenteALaCamara() {
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        dispatcher.f_114358_.yRot = 30.0F;
        // Every registered type is checked, so each needs a renderer, a texture file and a height
        // matching its renderer.
        ForgeRegistries.ENTITY_TYPES.forEach((id, tipo) -> {
            EntityRenderer renderer = mod.renderers.get(tipo).create(new EntityRendererProvider.Context(dispatcher));
            Entity entidad = tipo.create(new Level(null));
            List<Object> dibujado = new ArrayList<>();
            // The buffer records the requested render type first, then each transformed vertex.
            renderer.m_7392_(entidad, 0, 1, new PoseStack(), renderType -> {
                dibujado.add(renderType);
                return new VertexConsumer() {
                    public VertexConsumer vertex(double x, double y, double z) {
                        dibujado.add(new Vector3f((float) x, (float) y, (float) z));
                        return this;
                    }
                };
            }, 0);
            ResourceLocation textura = id("textures/entity/" + id.path() + ".png");
            assertEquals(textura, renderer.m_5478_(entidad));
            assertNotNull(getClass().getResource("/assets/stalkerobsessed/" + textura.path()));
            assertEquals(RenderType.m_110458_(textura), dibujado.remove(0));
            assertEquals(4, dibujado.size());
            Vector3f v0 = (Vector3f) dibujado.get(0), v1 = (Vector3f) dibujado.get(1), v2 = (Vector3f) dibujado.get(2);
            // v0 is bottom-left and v2 top-right, so their y difference is the drawn height, which
            // must equal the type's registered height.
            assertEquals(tipo.height(), v2.y - v0.y, 1.0E-4);
            // la cámara mira hacia (-sin 30°, 0, cos 30°): la cara del quad apunta de vuelta hacia ella
            Vector3f cara = new Vector3f(v1).sub(v0).cross(new Vector3f(v2).sub(v1)).normalize();
            // √0.75 is cos 30°; the normal comes from the cross product of two edges in drawing
            // order.
            assertTrue(cara.equals(new Vector3f(0.5F, 0.0F, (float) -Math.sqrt(0.75)), 1.0E-4F));
        });
    }

    @Test
    void stalker1PersigueOscureceYDesaparece() {
        Level mundo = new Level(new MinecraftServer()), otroMundo = new Level(new MinecraftServer());
        Player jugador = new Player(mundo), lejano = new Player(otroMundo);
        // The stalker at 5 blocks finds the player within its 20 ticks; the one 20 blocks away in
        // the other world takes no target in 40.
        PathfinderMob stalker = invocar("stalker1", mundo, 5, 20), solitario = invocar("stalker1", otroMundo, 20, 40);
        assertSame(jugador, stalker.m_5448_());
        assertSame(jugador, stalker.m_21573_().target);
        // Darkness for 200 ticks at amplifier 0, not ambient and hidden, given exactly once.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_216964_, 200, 0, false, false)), jugador.effects);
        assertNull(solitario.m_5448_());
        assertTrue(lejano.effects.isEmpty());
        // After 20 + 319 = 339 ticks it is still there; the 340th tick removes it.
        avanzar(stalker, 319);
        assertTrue(stalker.m_6084_());
        avanzar(stalker, 1);
        assertFalse(stalker.m_6084_());

        // Removing the only player in that world makes this stalker leave on its next tick.
        PathfinderMob cazador = invocar("stalker1", otroMundo, 5, 3);
        lejano.m_142687_(Entity.RemovalReason.KILLED);
        avanzar(cazador, 1);
        assertFalse(cazador.m_6084_());
    }

    @Test
    void stalker2AnunciaSuLlegadaUnaVez() {
        Level mundo = new Level(new MinecraftServer());
        new Player(mundo);
        var comandos = mundo.m_7654_().m_129892_().performed;
        // No command within the first 4 ticks; 30 more ticks bring all three.
        PathfinderMob stalker = invocar("stalker2", mundo, 5, 4);
        assertTrue(comandos.isEmpty());
        avanzar(stalker, 30);
        assertEquals(3, comandos.size());
        assertTrue(comandos.get(1).getValue().contains("\"color\":\"red\",\"italic\":true"));
        comandos.forEach(comando -> assertTrue(comando.getValue().startsWith("title @a ") && comando.getKey().permission() == 4 && comando.getKey().silent()));
    }

    @Test
    void stalker3SeQuedaQuietoMientrasLoMiran() {
        Level mundo = new Level(new MinecraftServer());
        Player jugador = new Player(mundo);
        // Yaw 180 looks towards -Z, away from the stalker placed at +Z, so it may approach.
        jugador.yRot = 180.0F;
        PathfinderMob stalker = invocar("stalker3", mundo, 6, 2);
        assertSame(jugador, stalker.m_21573_().target);

        jugador.yRot = 0.0F;
        // Motion is set by hand so the next tick can show that being watched zeroes it.
        stalker.m_20256_(new Vec3(0.2, 0.0, 0.2));
        avanzar(stalker, 1);
        // While the player faces it, no goal runs, motion is zero and navigation has no target.
        assertTrue(stalker.f_21345_.running.isEmpty());
        assertEquals(Vec3.f_82478_, stalker.deltaMovement);
        assertNull(stalker.m_21573_().target);

        jugador.yRot = 180.0F;
        avanzar(stalker, 1);
        assertSame(jugador, stalker.m_21573_().target);
        // Only the three title commands: the times 0 100 20, then an empty subtitle and title.
        assertEquals(List.of("title @a times 0 100 20", "title @a subtitle \"\"", "title @a title \"\""),
                mundo.m_7654_().m_129892_().performed.stream().map(Map.Entry::getValue).toList());
    }

    @Test
    void enElClienteSuenanYSeParanSusSonidos() {
        Level cliente = new Level(null);
        Player jugador = new Player(cliente);
        // The shared list is cleared, then game music under MUSIC is added to see which stalker
        // stops it.
        sonando.clear();
        sonando.add(new SimpleSoundInstance(new ResourceLocation("music.game"), SoundSource.MUSIC, 1.0F, 1.0F));
        invocar("stalker2", cliente, 5, 1);
        // One tick of stalker2 on the client stops the game music and starts its own.
        assertEquals(List.of(id("stalker2_music")), sonidos());
        PathfinderMob stalker1 = invocar("stalker1", cliente, 5, 1);
        invocar("stalker3", cliente, 6, 3);
        // All three play under MASTER at volume 1, with pitches 1.0, 1.5 and 0.9.
        assertEquals(List.of(new SimpleSoundInstance(id("stalker2_music"), SoundSource.MASTER, 1.0F, 1.0F),
                new SimpleSoundInstance(id("stalker_spawn"), SoundSource.MASTER, 1.0F, 1.5F),
                new SimpleSoundInstance(id("stalker3"), SoundSource.MASTER, 1.0F, 0.9F)), sonando);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(jugador));
        assertEquals(List.of(id("stalker_spawn"), id("stalker3")), sonidos());
        // Discarding a stalker stops its own sound: stalker_spawn here, and the music a fresh
        // stalker2 started on its one tick.
        stalker1.m_146870_();
        invocar("stalker2", cliente, 5, 1).m_146870_();
        assertEquals(List.of(id("stalker3")), sonidos());
    }

    @Test
    void cadaSonidoSeRegistraConSuEntradaYSuArchivo() throws Exception {
        String json = new String(getClass().getResourceAsStream("/assets/stalkerobsessed/sounds.json").readAllBytes());
        assertEquals(3, ForgeRegistries.SOUND_EVENTS.size());
        for (ResourceLocation sonido : ForgeRegistries.SOUND_EVENTS.keySet()) {
            assertEquals(sonido, ForgeRegistries.SOUND_EVENTS.get(sonido).m_11660_());
            // A plain substring check, so each sounds.json entry must match this exact spacing.
            assertTrue(json.contains("\"" + sonido.path() + "\": { \"sounds\": [\"" + sonido + "\"] }"));
            assertNotNull(getClass().getResource("/assets/stalkerobsessed/sounds/" + sonido.path() + ".ogg"));
        }
    }
}
