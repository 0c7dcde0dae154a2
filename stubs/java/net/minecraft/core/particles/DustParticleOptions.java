// Stand-in for the game (stubs/, see README).
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f getColor, float getScale) implements ParticleOptions {}
