// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Flies straight at its target, a little each tick, and hits the first entity it touches that it can hit. */
public class ShulkerBullet extends Projectile {
    private static final double SPEED = 0.5;
    private Entity finalTarget;
    private UUID targetId;

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); }

    /**
     * The axis is ignored here, while the game uses it to choose the bullet's first direction.
     */
    public ShulkerBullet(Level level, LivingEntity shooter, Entity target, Direction.Axis axis) {
        this(EntityType.SHULKER_BULLET, level);
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getY() + shooter.getBoundingBox().getYsize() / 2, shooter.getZ());
        finalTarget = target;
        targetId = target.getUUID();
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        if (finalTarget == null && targetId != null) finalTarget = level().getEntity(targetId);
        // Here the bullet is discarded once its target is missing or dead, while the game's bullet
        // falls under gravity instead.
        if (finalTarget == null || !finalTarget.isAlive()) { discard(); return; }
        double dx = finalTarget.getX() - getX(), dy = finalTarget.getY() + finalTarget.getBoundingBox().getYsize() / 2 - getY(), dz = finalTarget.getZ() - getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), step = Math.min(1, SPEED / Math.max(distance, 1e-6));
        // The game's bullet moves along one axis at a time with random turns, while here it goes
        // straight at the target's middle, at most 0.5 blocks a tick.
        setPos(getX() + dx * step, getY() + dy * step, getZ() + dz * step);
        for (Entity entity : level().getEntitiesOfClass(Entity.class, getBoundingBox(), e -> e != this && canHitEntity(e))) {
            onHit(new EntityHitResult(entity));
            return;
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        playSound(SoundEvents.SHULKER_BULLET_HIT, 1.0F, 1.0F);
        discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity owner = getOwner();
        // The levitation is credited to the bullet here, while the game credits the owner when
        // there is one.
        if (result.getEntity().hurt(damageSources().mobProjectile(this, owner instanceof LivingEntity living ? living : null), 4.0F) && result.getEntity() instanceof LivingEntity target)
            target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 200, 0), this);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!level().isClientSide()) {
            playSound(SoundEvents.SHULKER_BULLET_HURT, 1.0F, 1.0F);
            ((ServerLevel) level()).sendParticles(ParticleTypes.CRIT, getX(), getY(), getZ(), 15, 0.2, 0.2, 0.2, 0.0);
            discard();
        }
        return true;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (targetId != null) tag.putUUID("Target", targetId);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.hasUUID("Target")) { targetId = tag.getUUID("Target"); finalTarget = null; }
    }
}
