/*
 * Makes a shulker bullet that deals configured magic damage, takes several hits before it breaks,
 * and, depending on its shooter's Germonium variant, may apply a random configured effect and
 * cause an explosion on contact. When an entity is hit, onHitEntity deals the damage. It then
 * reads the shooter's variant through GermoniumUtils and rolls each chance separately.
 * canHitEntity uses the same variant lookup to pick targets, so mobs can be made immune to bullets
 * from their own or the opposite variant. The remaining hit tolerance lives in hitPoints, which
 * hurt lowers and the save methods persist.
 */
package zeta.org.zgmobs.germonium;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

import zeta.org.zgmobs.main.ZGMobsConfig;

public class ShulkerExplosiveBullet extends ShulkerBullet {

    /**
     * Starts at the configured tolerance for each new bullet. It counts down once per
     * non-explosion hit in hurt, and the bullet is discarded when it reaches zero.
     */
    private int hitPoints = ZGMobsConfig.GERMONIUM_BULLET_HIT_TOLERANCE.getAsInt();

    public ShulkerExplosiveBullet(Level level, LivingEntity shooter, Entity target, Direction.Axis axis) {
        super(level, shooter, target, axis);
    }

    // Entries are "effect_id:duration:amplifier"; malformed entries are skipped
    private List<MobEffectInstance> parseEffects(List<? extends String> configList) {
        List<MobEffectInstance> effects = new ArrayList<>();

        for (String s : configList) {
            try {
                // A valid entry needs exactly two colons. The id is parsed from the first part, so
                // an id written with its own namespace colon gives four parts and is dropped by
                // the length check.
                String[] parts = s.split(":");
                if (parts.length != 3) continue;

                // tryParse returns null for an invalid id, which skips the entry without throwing.
                // A non-numeric duration or amplifier instead throws NumberFormatException into
                // the catch below.
                ResourceLocation id = ResourceLocation.tryParse(parts[0]);
                int duration = Integer.parseInt(parts[1]);
                int amplifier = Integer.parseInt(parts[2]);

                if (id != null) {
                    // An id that parses but names no registered effect gives an empty Optional, so
                    // nothing is added.
                    Optional<Holder.Reference<MobEffect>> holder = BuiltInRegistries.MOB_EFFECT.getHolder(id);
                    holder.ifPresent(mobEffectReference
                            -> effects.add(new MobEffectInstance(mobEffectReference, duration, amplifier))
                    );
                }
            } catch (Exception e) {
            }
        }
        return effects;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saved so a bullet that was damaged before the chunk unloaded keeps its remaining
        // tolerance.
        tag.putInt("HitPoints", this.hitPoints);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Older saves without the key keep the field's config default instead of reading 0, which
        // would make the next hit destroy the bullet.
        if (tag.contains("HitPoints")) {
            this.hitPoints = tag.getInt("HitPoints");
        }
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult hitResult) {
        Entity target = hitResult.getEntity();
        Entity shooter = this.getOwner();

        float bulletDmg = ZGMobsConfig.GERMONIUM_BULLET_DAMAGE.get().floatValue();

        // The owner is passed only when it is a LivingEntity, otherwise null. The variant effects
        // below run only if this hit actually landed.
        boolean damaged = target.hurt(this.damageSources().indirectMagic(this, shooter instanceof LivingEntity owner ? owner : null), bulletDmg);

        if (damaged) {
            assert shooter instanceof LivingEntity;
            if (!this.level().isClientSide()) {
                // Enchantment post-attack effects need a ServerLevel, so they run on the server
                // side only.
                EnchantmentHelper.doPostAttackEffects((ServerLevel)this.level(), target, this.damageSources().indirectMagic(this, (LivingEntity) shooter));
            }

            if (target instanceof LivingEntity living) {
                Germonium variant = GermoniumUtils.getVariant(shooter);

                // Normal-variant bullets do only the base damage.
                if (variant == Germonium.NORMAL) return;

                if (variant == Germonium.INFERNIUM) {
                    // The roll is 1 to 100 inclusive, so a configured chance of 25 passes on rolls
                    // 1 through 25, which is 25 percent. A chance of 0 never passes and 100 always
                    // does.
                    if (Math.floor(Math.random() * 100) + 1 <= ZGMobsConfig.INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.get()) {
                        List<MobEffectInstance> negativeEffects = parseEffects(ZGMobsConfig.INFERNIUM_BULLET_EFFECTS.get());
                        if (!negativeEffects.isEmpty()) {
                            // One parsed effect is picked uniformly. With three entries, random
                            // values below 1/3 pick index 0. The effect is credited to the
                            // shooter, or to the bullet itself when there is no owner.
                            living.addEffect(negativeEffects.get((int) (Math.random() * negativeEffects.size())), MoreObjects.firstNonNull(shooter, this));
                        }
                    }
                    if (Math.floor(Math.random() * 100) + 1 <= ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_CHANCE.get()) {
                        float radius = ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_RADIUS.get().floatValue();
                        // The MOB interaction lets the explosion break blocks under the usual
                        // mob-griefing rule, while NONE leaves the terrain intact.
                        Level.ExplosionInteraction mode = ZGMobsConfig.INFERNIUM_BULLET_DESTROYS_BLOCKS.get() ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;

                        // The bullet is the explosion's source, and its own hurt method ignores
                        // explosion damage, so the blast cannot count against it.
                        this.level().explode(this, this.getX(), this.getY(), this.getZ(), radius, mode);

                        // The extra particles are sent only for non-destructive blasts. A radius
                        // below 2.5 gets a single small burst, and a larger radius gets the big
                        // emitter.
                        if (mode == Level.ExplosionInteraction.NONE && !this.level().isClientSide() && radius < 2.5)
                            ((ServerLevel)this.level()).sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
                        else if (mode == Level.ExplosionInteraction.NONE && !this.level().isClientSide() && radius >= 2.5)
                            ((ServerLevel)this.level()).sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
                        return;
                    }
                } else if (variant == Germonium.CELESTIUM) {
                    if (Math.floor(Math.random() * 100) + 1 <= ZGMobsConfig.CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.get()) {
                        List<MobEffectInstance> negativeEffects = parseEffects(ZGMobsConfig.CELESTIUM_BULLET_EFFECTS.get());
                        if (!negativeEffects.isEmpty()) {
                            living.addEffect(negativeEffects.get((int) (Math.random() * negativeEffects.size())), MoreObjects.firstNonNull(shooter, this));
                        }
                    }

                    if (Math.floor(Math.random() * 100) + 1 <= ZGMobsConfig.CELESTIUM_BULLET_EXPLOSION_CHANCE.get()) {
                        float radius = ZGMobsConfig.CELESTIUM_BULLET_EXPLOSION_RADIUS.get().floatValue();
                        Level.ExplosionInteraction mode = ZGMobsConfig.CELESTIUM_BULLET_DESTROYS_BLOCKS.get() ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;

                        this.level().explode(this, this.getX(), this.getY(), this.getZ(), radius, mode);

                        if (mode == Level.ExplosionInteraction.NONE && !this.level().isClientSide() && radius < 2.5)
                            ((ServerLevel)this.level()).sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
                        else if (mode == Level.ExplosionInteraction.NONE && !this.level().isClientSide() && radius >= 2.5)
                            ((ServerLevel)this.level()).sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Explosion damage is refused, so blasts, including those from other bullets, never use up
        // the hit tolerance.
        if (source.is(DamageTypeTags.IS_EXPLOSION)) {
            return false;
        }
        if (!this.level().isClientSide) {
            // Hits are counted only on the server. The client just reports the hit as accepted.
            this.hitPoints--;

            ((ServerLevel) this.level()).sendParticles(
                    ParticleTypes.CRIT, this.getX(), this.getY(), this.getZ(), 8, 0.15, 0.15, 0.15, 0
            );

            this.playSound(SoundEvents.SHULKER_BULLET_HURT, 1.0F, 1.0F);

            // With a tolerance of 3, the first two hits only show crits and play the hurt sound.
            // The third brings hitPoints to 0 and triggers the break effects and removal.
            if (this.hitPoints <= 0) {
                if (ZGMobsConfig.GERMONIUM_BULLET_PARTICLES.get()) {
                    ((ServerLevel) this.level()).sendParticles(
                            ParticleTypes.FLASH, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0
                    );
                    ((ServerLevel) this.level()).sendParticles(
                            ParticleTypes.FLAME, this.getX(), this.getY(), this.getZ(), 10, 0.15, 0.15, 0.15, 0.15
                    );
                }

                if (ZGMobsConfig.GERMONIUM_BULLET_SOUND.get())
                    this.playSound(
                            SoundEvents.TRIDENT_THUNDER.value(), 1.0F, 0.7F
                    );

                this.discard();
            }
        }
        return true;
    }

    @Override
    protected boolean canHitEntity(@NotNull Entity target) {
        // The cheap identity and removal checks run first. A bullet with no live owner then hits
        // nothing, and the shooter can never hit itself.
        if (target == this || target.isRemoved()) {
            return false;
        }

        Entity shooter = this.getOwner();
        if (shooter == null || shooter.isRemoved()) {
            return false;
        }

        if (target == shooter) {
            return false;
        }

        // Variant immunity applies only to Enemy targets fired at by a living shooter. Any other
        // pairing goes straight to the vanilla rule.
        if (target instanceof Enemy && shooter instanceof LivingEntity) {
            Germonium shooterVariant = GermoniumUtils.getVariant(shooter);
            Germonium targetVariant = GermoniumUtils.getVariant(target);

            // If either side has no variant, the vanilla rule decides.
            if (shooterVariant != null && targetVariant != null) {
                if (shooterVariant == Germonium.NORMAL) {
                    return super.canHitEntity(target);
                }
                // Each of the four immunity checks needs both the exact shooter and target pairing
                // and its config flag to be on. Any pairing not blocked here falls through to the
                // vanilla rule.
                if (shooterVariant == Germonium.INFERNIUM && targetVariant == Germonium.INFERNIUM && ZGMobsConfig.INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS.get()) {
                    return false;
                }

                if (shooterVariant == Germonium.CELESTIUM && targetVariant == Germonium.CELESTIUM && ZGMobsConfig.CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS.get()) {
                    return false;
                }

                if (shooterVariant == Germonium.INFERNIUM && targetVariant == Germonium.CELESTIUM && ZGMobsConfig.CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS.get()) {
                    return false;
                }

                if (shooterVariant == Germonium.CELESTIUM && targetVariant == Germonium.INFERNIUM && ZGMobsConfig.INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS.get()) {
                    return false;
                }
            } else {
                return super.canHitEntity(target);
            }
        }
        return super.canHitEntity(target);
    }
}
