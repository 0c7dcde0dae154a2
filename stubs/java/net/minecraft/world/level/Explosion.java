// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;

public class Explosion {
    private final Level level;
    @Nullable private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean interactsWithBlocks;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean interactsWithBlocks) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interactsWithBlocks = interactsWithBlocks;
    }

    public float radius() { return radius; }
    public boolean interactsWithBlocks() { return interactsWithBlocks; }

    /** The game's damage rule for entities within twice the radius, with nothing in between. */
    public void explode() {
        level.explosions.add(this);
        double diameter = radius * 2.0;
        DamageSource damage = level.damageSources().explosion(source, source instanceof Projectile projectile ? projectile.getOwner() : source);
        for (Entity entity : level.getEntitiesOfClass(Entity.class, new AABB(x, y, z, x, y, z).inflate(diameter + 1))) {
            double distance = Math.sqrt(entity.distanceToSqr(x, y, z)) / diameter;
            if (distance > 1.0) continue;
            double impact = 1.0 - distance;
            // No knockback or block damage happens here, and the damage keeps its fraction, so
            // radius 4 at 2 blocks gives 37.75, where the game gives 37.
            entity.hurt(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
        }
    }
}
