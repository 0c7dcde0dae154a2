// Stand-in for the game (stubs/, see README).
package net.minecraft.world.phys;

/**
 * Corners are kept as given; the game's constructor sorts each min and max pair.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double value) { return new AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public double getYsize() { return maxY - minY; }
}
