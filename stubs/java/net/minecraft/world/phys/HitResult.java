// Stand-in for the game (stubs/, see README).
package net.minecraft.world.phys;

public abstract class HitResult {}
