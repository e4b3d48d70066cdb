/*
 * Short-lived hostile mob. Each m_8119_ call advances tiempoDeVidaTicks and calls m_146870_ once
 * the count reaches 340. A one-time block plays STALKER_SPAWN on the side where m_5776_() is true,
 * and a Player target gets an effect reapplied every 20 calls. Goals chase the target and wander
 * only while no target is set. Removal through m_142687_ runs detenerMusicaCliente.
 */
package net.cyriria.stalkerobsessed.entity;

import net.cyriria.stalkerobsessed.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Stalker1 extends PathfinderMob {

    private int tiempoDeVidaTicks = 0;
    /**
     * Checked after the increment, so the 340th m_8119_ call ends the entity before any later step
     * runs.
     */
    private static final int MAX_TIEMPO_VIDA = 340; // 17 SEGUNDOS
    /**
     * Keeps the sound block to one run per instance.
     */
    private boolean sonidoIniciado = false;

    public Stalker1(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20331_(true);
        this.m_21573_().m_7008_(true);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, -1.0F);
        this.m_21441_(BlockPathTypes.LEAVES, -1.0F);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            public void m_8037_() {
                super.m_8037_();
                // On top of the inherited melee logic, the target is re-pathed at 1.0 on every
                // m_8037_ call while m_20280_ to it is under 64.0.
                if (Stalker1.this.m_5448_() != null) {
                    if (Stalker1.this.m_20280_(Stalker1.this.m_5448_()) < 64.0D) {
                        Stalker1.this.m_21573_().m_5624_(Stalker1.this.m_5448_(), 1.0D);
                    }
                }
            }
        });
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            // Skipped whenever m_5448_() is set, so wandering happens only without a target.
            @Override public boolean m_8036_() { return Stalker1.this.m_5448_() == null && super.m_8036_(); }
        });
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            // Returns 12.0 in place of the inherited value; Stalker2 uses 16.0 and Stalker3 uses
            // 18.0.
            @Override protected double m_7623_() { return 12.0D; }
        });
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource pSource, float pAmount) {
        // m_6469_ returns false and m_6673_ returns true for every source and amount.
        return false;
    }

    @Override public boolean m_6673_(@NotNull DamageSource pSource) {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_274367_(1.0F);

        this.tiempoDeVidaTicks++;

        // 1. LÓGICA DE MUERTE DESPUÉS DE 17 SEGUNDOS
        if (this.tiempoDeVidaTicks >= MAX_TIEMPO_VIDA) {
            this.m_146870_();
            return;
        }

        // 2. LÓGICA DE SONIDOS INICIALES (Lado del cliente)
        if (this.m_9236_().m_5776_() && !sonidoIniciado) {
            sonidoIniciado = true;
            ejecutarSonidoInicialCliente();
        }

        // 3. EFECTO DE OSCURIDAD (desaparece si el objetivo muere)
        if (this.m_5448_() instanceof Player jugadorTarget) {

            if (jugadorTarget.m_6084_()) {
                // Renueva la oscuridad cada segundo
                if (this.tiempoDeVidaTicks % 20 == 0) {
                    jugadorTarget.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0, false, false));
                }
            } else {
                // A target whose m_6084_() is false ends the entity at once instead of waiting out
                // the 340 count.
                this.m_146870_();
            }
        }
    }

    private void ejecutarSonidoInicialCliente() {
        SoundManager soundManager = Minecraft.m_91087_().m_91106_();
        // The null, MUSIC call runs before the spawn sound is queued with 1.5F and 1.0F.
        soundManager.m_120386_(null, SoundSource.MUSIC);

        ModSounds.STALKER_SPAWN.ifPresent(sound -> {
            soundManager.m_120367_(SimpleSoundInstance.m_119755_(sound, 1.5F, 1.0F));
        });
    }

    public void detenerMusicaCliente() {
        // Does nothing unless m_5776_() is true. m_142687_ calls it after the parent's removal
        // logic.
        if (this.m_9236_().m_5776_()) {
            ModSounds.STALKER_SPAWN.ifPresent(sound -> {
                Minecraft.m_91087_().m_91106_().m_120386_(sound.m_11660_(), SoundSource.MASTER);
            });
        }
    }

    @Override
    public void m_142687_(@NotNull RemovalReason pReason) {
        super.m_142687_(pReason);
        detenerMusicaCliente();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 0.43 and 8.0 are above Stalker3's 0.41 and 7.0 and Stalker2's 0.39 and 5.0; the first
        // value is 20.0 for all three.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.43D)
                .m_22268_(Attributes.f_22281_, 8.0D);
    }
}
