/*
 * Loads the mod through FMLJavaModLoadingContext and prints the attributes of the entity type
 * named by the first argument. It then makes server and client copies of a player at the origin,
 * and of that stalker at the second argument's distance along +Z. It renders the client copy once,
 * printing each vertex of its quad. It then ticks both copies until the client one is removed,
 * killing the player at the tick in the optional fourth argument. Each tick it collects facts such
 * as sounds, target, navigation, effects and commands, and prints only those added (+) or gone (-)
 * since the tick before.
 */
package example;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.cyriria.stalkerobsessed.TutorialMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

// The host's part, through the stand-in; its arguments are in README.md.
public class StalkerExample {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext mod = new FMLJavaModLoadingContext(TutorialMod.class);
        // An id without a colon is read in the minecraft namespace, so mod entities need the full
        // namespace:path form.
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation(args[0]));
        if (type == null) {
            System.out.println("Unknown entity: " + args[0]);
            return;
        }
        System.out.println("Attributes: " + mod.attributes.get(type).values());
        Level server = new Level(new MinecraftServer()), client = new Level(null);
        Player player = new Player(server), clientPlayer = new Player(client);
        // Yaw 0 looks towards +Z, where the stalker stands, so any third argument other than
        // "away" makes the player face it.
        player.yRot = clientPlayer.yRot = args[2].equals("away") ? 180 : 0;
        // Only the server copy is cast, because its target and navigation are read each tick; the
        // client copy is only drawn and removed.
        PathfinderMob stalker = (PathfinderMob) type.create(server);
        Entity clientStalker = type.create(client);
        stalker.z = clientStalker.z = Double.parseDouble(args[1]);

        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
        dispatcher.f_114358_.yRot = player.yRot;
        EntityRenderer renderer = mod.renderers.get(type).create(new EntityRendererProvider.Context(dispatcher));
        renderer.m_7392_(clientStalker, 0, 1, new PoseStack(), renderType -> {
            System.out.println("Quad in " + renderType + ", camera yaw " + player.yRot + ":");
            return new VertexConsumer() {
                public VertexConsumer vertex(double x, double y, double z) {
                    System.out.printf("  (%.2f, %.2f, %.2f)%n", x, y, z);
                    return this;
                }
            };
        }, 0xF000F0);

        var sounds = Minecraft.m_91087_().m_91106_().playing;
        Set<Object> before = Set.of();
        // Ends only once the server copy is removed and the client copy follows it; a stalker that
        // never leaves keeps this loop running.
        for (int tick = 1; clientStalker.m_6084_(); tick++) {
            if (args.length > 3 && tick == Integer.parseInt(args[3])) {
                System.out.println("tick " + tick + ": the player dies");
                player.m_142687_(Entity.RemovalReason.KILLED);
                // The death event carries the client player, so client-side handlers react as well
                // as the server copy.
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(clientPlayer));
            }
            if (stalker.m_6084_()) stalker.m_8119_();
            // the game removes the client's copy once the server's is gone
            if (!stalker.m_6084_()) clientStalker.m_142687_(stalker.removalReason);
            else clientStalker.m_8119_();

            // Sound records compare by value, so a sound still playing counts as the same fact
            // next tick and prints nothing.
            Set<Object> now = new LinkedHashSet<>(sounds);
            now.add(stalker.m_5448_() == null ? "no target" : "target: the player");
            now.add(stalker.m_21573_().target == null ? "navigation stopped, motion " + stalker.deltaMovement : "moves to the player at speed " + stalker.m_21573_().speed);
            for (int i = 0; i < player.effects.size(); i++) now.add("effect " + (i + 1) + " given: " + player.effects.get(i));
            now.addAll(server.m_7654_().m_129892_().performed);
            if (!stalker.m_6084_()) now.add("removed: " + stalker.removalReason);
            // A changed value shows as a pair: when the target is lost, "+ no target" and "-
            // target: the player" print in the same tick.
            for (Object fact : now) if (!before.contains(fact)) System.out.println("tick " + tick + ": + " + fact);
            for (Object fact : before) if (!now.contains(fact)) System.out.println("tick " + tick + ": - " + fact);
            before = now;
        }
    }
}
