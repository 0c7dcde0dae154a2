// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

public interface Enemy {}
