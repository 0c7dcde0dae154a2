// Stand-in for the game (stubs/, see README).
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {}
