// Stand-in for the game (stubs/, see README).
package net.minecraft.world;

public class DifficultyInstance {}
