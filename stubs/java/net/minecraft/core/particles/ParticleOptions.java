// Stand-in for the game (stubs/, see README).
package net.minecraft.core.particles;

public interface ParticleOptions {}
