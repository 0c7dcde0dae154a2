// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class MobEffectEvent extends LivingEvent {
    @Nullable protected final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) { super(living); this.effectInstance = effectInstance; }

    @Nullable public MobEffectInstance getEffectInstance() { return effectInstance; }

    /** Decides whether an effect may be applied; DEFAULT leaves it to the entity. */
    public static class Applicable extends MobEffectEvent {
        private Result result = Result.DEFAULT;

        /**
         * Ignores source, which the game's event keeps.
         */
        public Applicable(LivingEntity living, MobEffectInstance effectInstance, @Nullable Entity source) { super(living, effectInstance); }

        public void setResult(Result result) { this.result = result; }
        public boolean getApplicationResult() { return result == Result.APPLY || result == Result.DEFAULT && getEntity().canBeAffected(effectInstance); }

        public enum Result { APPLY, DEFAULT, DO_NOT_APPLY }
    }
}
