/*
 * Hostile mob that stops while its Player target looks at it. esMiradoPorJugador gates both the
 * melee and look goals. On each m_8119_ call while it holds, Vec3.f_82478_ is passed to m_20256_
 * and m_26573_ is called on m_21573_(). It lasts 640 calls and runs ejecutarAparicionSegura on its
 * first call. That method plays STALKER_3_SOUND where m_5776_() is true and, on the other side
 * when m_7654_() gives a server, runs title commands. Unlike Stalker1 and Stalker2, it has no
 * wander goal, no path-cost settings and no distance limit on re-pathing.
 */
package net.cyriria.stalkerobsessed.entity;

import net.cyriria.stalkerobsessed.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Stalker3 extends PathfinderMob {

    private int tiempoDeVidaTicks = 0;
    private static final int TREINTA_Y_DOS_SEGUNDOS_EN_TICKS = 640;
    /**
     * Set on the first call on either side, because ejecutarAparicionSegura splits by side itself.
     */
    private boolean logicaInicialEjecutada = false;

    public Stalker3(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20331_(true);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            public boolean m_8036_() {
                // Gating both m_8036_ and m_8045_ means the melee goal neither starts nor keeps
                // running while the player looks at it. A target that is not a Player also blocks
                // it.
                if (Stalker3.this.m_5448_() instanceof Player jugador && !Stalker3.this.esMiradoPorJugador(jugador)) {
                    return super.m_8036_();
                }
                return false;
            }

            @Override
            public boolean m_8045_() {
                if (Stalker3.this.m_5448_() instanceof Player jugador && !Stalker3.this.esMiradoPorJugador(jugador)) {
                    return super.m_8045_();
                }
                return false;
            }

            @Override
            public void m_8037_() {
                super.m_8037_();
                if (Stalker3.this.m_5448_() != null) {
                    // Re-paths at 1.0 on every call that has a target, with none of the 64.0
                    // distance check used in Stalker1 and Stalker2.
                    Stalker3.this.m_21573_().m_5624_(Stalker3.this.m_5448_(), 1.0D);
                }
            }
        });

        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 15.0F) {
            @Override
            public boolean m_8036_() {
                // Same gate as the melee goal, placed before super, so the parent check runs only
                // while the creature is unseen.
                return Stalker3.this.m_5448_() instanceof Player jugador && !Stalker3.this.esMiradoPorJugador(jugador) && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return Stalker3.this.m_5448_() instanceof Player jugador && !Stalker3.this.esMiradoPorJugador(jugador) && super.m_8045_();
            }
        });

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            // 18.0, the largest value among the three stalkers.
            @Override protected double m_7623_() { return 18.0D; }
        });
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_274367_(1.0F);
        this.tiempoDeVidaTicks++;

        if (this.tiempoDeVidaTicks >= TREINTA_Y_DOS_SEGUNDOS_EN_TICKS) {
            this.m_146870_();
            return;
        }

        // LÓGICA DE SONIDO INICIAL Y CARTEL DE 6 SEGUNDOS
        if (!logicaInicialEjecutada) {
            logicaInicialEjecutada = true;
            ejecutarAparicionSegura();
        }

        if (this.m_5448_() instanceof Player jugadorTarget) {
            // When m_6084_() is false the entity ends and returns, skipping the look check below.
            if (!jugadorTarget.m_6084_()) {
                this.m_146870_();
                return;
            }

            // Se queda quieto mientras el jugador lo mira
            if (esMiradoPorJugador(jugadorTarget)) {
                // Repeated on every call while seen, alongside the goal gates above.
                this.m_20256_(Vec3.f_82478_);
                this.m_21573_().m_26573_();
            }
        }
    }

    private void ejecutarAparicionSegura() {
        if (this.m_9236_().m_5776_()) {
            // 1. SUENA EL SONIDO EN EL CLIENTE
            ModSounds.STALKER_3_SOUND.ifPresent(sound -> {
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, 0.9F, 1.0F));
            });
        }

        // 2. ENVIAR EL CARTEL BLANCO EN EL SERVIDOR
        if (!this.m_9236_().m_5776_() && this.m_9236_().m_7654_() != null) {
            Commands comandos = this.m_9236_().m_7654_().m_129892_();
            // Level 4 through m_81325_, used without the m_81324_ call that Stalker2 adds.
            CommandSourceStack fuenteComando = this.m_20203_().m_81325_(4);

            // El cartel aparece en 0 ticks, se queda 100 ticks (5 seg) y se desvanece en 20.
            comandos.m_230957_(fuenteComando, "title @a times 0 100 20");
            // Subtitle is set before the title, as in Stalker2; both texts are empty strings.
            comandos.m_230957_(fuenteComando, "title @a subtitle \"\"");
            comandos.m_230957_(fuenteComando, "title @a title \"\"");
        }
    }

    // El jugador mira hacia la criatura (coseno > 0.5) y tiene línea de visión
    private boolean esMiradoPorJugador(Player jugador) {
        Vec3 miradaJugador = jugador.m_20252_(1.0F).m_82541_();
        // Points from the player to the creature: on each of the three coordinate calls, the
        // player's value is subtracted from this entity's.
        Vec3 vectorHaciaCriatura = new Vec3(
                this.m_20185_() - jugador.m_20185_(),
                this.m_20188_() - jugador.m_20188_(),
                this.m_20189_() - jugador.m_20189_()
        );

        vectorHaciaCriatura = vectorHaciaCriatura.m_82541_();
        double productoEscalar = miradaJugador.m_82526_(vectorHaciaCriatura);

        // If both vectors are unit length, a product of 0.5 is a 60-degree angle, so the creature
        // counts as seen only within 60 degrees of the gaze and when m_142582_ also holds. A
        // product of exactly 0.50 does not count.
        return productoEscalar > 0.50D && jugador.m_142582_(this);
    }

    @Nullable @Override protected SoundEvent m_7515_() { return null; }
    @Override public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) { return false; }
    @Override public boolean m_6673_(@NotNull DamageSource pSource) { return true; }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.41D)
                .m_22268_(Attributes.f_22281_, 7.0D);
    }
}
