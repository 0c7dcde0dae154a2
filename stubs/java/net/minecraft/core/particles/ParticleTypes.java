// Stand-in for the game (stubs/, see README).
package net.minecraft.core.particles;

/**
 * These types are never registered, unlike the game's particle types.
 */
public class ParticleTypes {
    public static final SimpleParticleType FLAME = new SimpleParticleType("flame");
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType FLASH = new SimpleParticleType("flash");
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");
    public static final SimpleParticleType CRIT = new SimpleParticleType("crit");
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType("explosion");
    public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("explosion_emitter");
}
