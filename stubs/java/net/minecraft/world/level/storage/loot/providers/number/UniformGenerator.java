// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }

    /** A whole number from min to max, both included; min when max is not above it. */
    @Override
    public int getInt(RandomSource random) {
        int low = Math.round(min), high = Math.round(max);
        return low >= high ? low : low + random.nextInt(high - low + 1);
    }
}
