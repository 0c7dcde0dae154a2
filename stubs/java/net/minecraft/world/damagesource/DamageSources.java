// Stand-in for the game (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** A level's damage sources; the sources without an entity are shared instances, as in the game. */
public class DamageSources {
    private final DamageSource inWall = source(DamageTypes.IN_WALL, null, null);
    private final DamageSource drown = source(DamageTypes.DROWN, null, null);
    private final DamageSource inFire = source(DamageTypes.IN_FIRE, null, null);
    private final DamageSource onFire = source(DamageTypes.ON_FIRE, null, null);

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(DamageTypes.REGISTRY.getHolder(key.location()).orElseThrow(), direct, causing);
    }
    public DamageSource inWall() { return inWall; }
    public DamageSource drown() { return drown; }
    public DamageSource inFire() { return inFire; }
    public DamageSource onFire() { return onFire; }
    public DamageSource indirectMagic(Entity source, Entity indirectEntity) { return source(DamageTypes.INDIRECT_MAGIC, source, indirectEntity); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource mobProjectile(Entity projectile, LivingEntity thrower) { return source(DamageTypes.MOB_PROJECTILE, projectile, thrower); }
    public DamageSource explosion(Entity source, Entity causingEntity) {
        // Here only a Player causer gives player_explosion, whereas the game picks
        // player_explosion whenever both the source and the causing entity are non-null.
        return source(causingEntity instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, source, causingEntity);
    }
}
